package adcallbacks;

/**
 * What happens to one full-screen ad that FullScreenAds.showInterstitial was asked to show.
 */
public interface AdListener {
    void onAdShown();

    void onAdDismissed();

    void onAdFailed();

    void onAdClicked();
}
