/*
 * Holds one shared, mutable AdListener in a static field, initially null.
 */
package app.ads;

public final class AdRegistry {

    public static com.google.android.gms.ads.AdListener adListener;

}
