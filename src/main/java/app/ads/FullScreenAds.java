/*
 * Holds at most one loaded interstitial in shared static state and shows it when a screen asks.
 * loadInterstitial starts one request at a time and stores the result in interstitialAd.
 * showInterstitial takes that ad, clears the field and passes the SDK's full-screen events to both
 * the AdListener and the DownloadListener. If no ad is loaded, showInterstitial reports a failure
 * to both listeners and starts a load, so a later call can find one.
 */
package app.ads;

import adcallbacks.AdListener;
import adcallbacks.DownloadListener;
import aderrors.AdLoadFailure;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The one interstitial of the app: a screen loads it ahead (loadInterstitial) and shows it at its
 * flag's moment (showInterstitial). Both do nothing while their flag is off.
 */
public final class FullScreenAds {
    public static InterstitialAd interstitialAd;
    public static boolean isLoading;

    public static void loadInterstitial(Activity activity, boolean enabled, String adUnitId, DownloadListener listener) {
        // Returns when the flag is off, when an ad is already waiting, or when a request is in
        // flight, so no more than one request is pending at a time.
        if (!enabled || interstitialAd != null || isLoading) {
            return;
        }
        // Set before the request so that a second call made while it runs stops at the guard.
        isLoading = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Cleared on both outcomes so that a later call can load again; a successful load
                // tells no listener.
                isLoading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(AdLoadFailure error) {
                // Only this DownloadListener hears of a load failure.
                isLoading = false;
                Log.d("fullscreen_log", "failed to load: " + error);
                listener.onAdFailed();
            }
        });
    }

    /** Shows the loaded ad once; without one, both listeners hear of the failure and a new load starts. */
    public static void showInterstitial(Activity activity, AdListener callback, DownloadListener listener,
                                        String adUnitId, boolean enabled) {
        if (!enabled) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            callback.onAdFailed();
            listener.onAdFailed();
            // Passes true because the flag was already checked above, and the same listener will
            // also hear if this load fails.
            loadInterstitial(activity, true, adUnitId, listener);
            return;
        }
        // Cleared before showing so that the same ad is never shown twice; showing does not start
        // the next load.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdShown();
                listener.onAdShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdDismissed();
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailed();
                listener.onAdFailed();
            }

            @Override
            public void onAdClicked() {
                // Clicks go only to the AdListener, because DownloadListener has no click method.
                callback.onAdClicked();
            }
        });
        ad.show(activity);
    }
}
