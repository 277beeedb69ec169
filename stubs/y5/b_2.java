// Stand-in for a class of the Android data transport runtime (not served), under the name the app's files use; README names it.
// Its synchronization guard: a section of work run under the store's lock.
package y5;

public final class b_2 {
    public interface a_2 {
        Object execute();
    }
}
