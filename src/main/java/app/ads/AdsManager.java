package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * The ad switches that RemoteConfigFetchListener copies from remote config (the field names do
 * not follow the keys: see its log labels), and the one ad SDK setup.
 */
public final class AdsManager {
    public static boolean adsEnabled, bannerEnabled, interstitialEnabled, rewardedEnabled, appOpenEnabled,
            nativeEnabled, splashEnabled, adsLoading, fullScreenLoading, nativeLoading, rewardedLoading,
            bannerLoading, interstitialLoading, appOpenLoading, splashLoading, rewardedShown;

    private static AdsManager instance;

    /** Sets up the ad SDK once; every ad call of a screen is made only when this gave a manager. */
    public static synchronized AdsManager initAds(Context context) {
        if (instance == null) {
            MobileAds.initialize(context.getApplicationContext());
            instance = new AdsManager();
        }
        return instance;
    }

    /** The flags are plain static fields, read where they are used: nothing to fetch first. */
    public static void checkAdsEnabled() {
    }
}
