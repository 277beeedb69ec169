// Stand-in for a class of the Android data transport runtime (not served), under the name the
// app's files use; README names it. An encoding, known by its name.
package n5;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
