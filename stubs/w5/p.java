// Stand-in for a class of the Android data transport runtime (not served), under the name the app's files use; README names it.
// Its uploader, which holds the event store (i).
package w5;

public class p {
    public final x5.t_2 i;

    public p(x5.t_2 store) {
        this.i = store;
    }
}
