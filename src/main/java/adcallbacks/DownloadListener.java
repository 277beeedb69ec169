package adcallbacks;

/**
 * The screen that asked FullScreenAds for a full-screen ad: told when it shows, closes or fails.
 */
public interface DownloadListener {
    void onAdShown();

    void onAdClosed();

    void onAdFailed();
}
