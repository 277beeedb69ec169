package app.ads;

import admodels.NativeAdModel;
import aderrors.AdLoadFailure;

/**
 * Accepts the callback and does nothing with the ad it receives: the preload's listener, whose ad
 * NativeAdsManager keeps for the screen that shows it.
 */
public final class NoOpNativeListener implements listener.AdStateListener {

    @Override
    public final void showNativeAd(NativeAdModel nativeAd) {
    }

    @Override
    public final void hideAds() {
    }

    @Override
    public final void showAdError(AdLoadFailure error) {
    }

}
