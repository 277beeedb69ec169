package app.ads;

import aderrors.AdLoadFailure;

import android.app.Activity;
import android.util.Log;

import admodels.NativeAdModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import listener.AdStateListener;

/**
 * Loads the native ad of a screen; the last one loaded is kept for the next screen that wants it.
 */
public final class NativeAdsManager {
    public static NativeAdModel loadedNativeAd;
    public static boolean isLoading;

    /** With its flag off the area is hidden; else a load is asked for and the listener told its end. */
    public static void loadNativeAd(Activity activity, boolean enabled, String adUnitId, AdStateListener listener) {
        if (!enabled) {
            listener.hideAds();
            return;
        }
        isLoading = true;
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdCallback(listener))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(AdLoadFailure error) {
                        isLoading = false;
                        Log.d("native_log", "   failed native Ad: " + error);
                        listener.showAdError(error);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
