package listener;

import admodels.NativeAdModel;
import aderrors.AdLoadFailure;

/**
 * A screen's native ad area, as NativeAdsManager fills or hides it.
 */
public interface AdStateListener {
    void hideAds();

    void showNativeAd(NativeAdModel ad);

    void showAdError(AdLoadFailure error);
}
