// Stand-in for the Firebase encoders' data encoder (not served), under the name the app's files
// use; README names it. It turns a value into its encoded text.
package ha;

public interface d_2 {
    String encode(Object value);
}
