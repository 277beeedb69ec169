// Stand-in for a class of Firebase Crashlytics (not served), under the name the app's files use; README names it.
// Its JSON transform: the report encoder, and a reader that makes one object of a JSON object.
package y9;

public final class a_2 {
    /** The report encoder: a value as its text. */
    public static final ha.d_2 a = String::valueOf;

    public interface a_3 {
        Object b(android.util.JsonReader reader) throws java.io.IOException;
    }
}
