package app.ads;

/**
 * Accepts the callback and does nothing with the ad it receives.
 */
public final class NoOpNativeListener implements g6.c_2 {

    @Override
    public final void a(g6.b_2 nativeAd) {
    }

}
