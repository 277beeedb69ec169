// Stand-in for Google Mobile Ads (not served); README names it. App-open ads never fill.
package com.google.android.gms.ads.appopen;

import aderrors.AdLoadFailure;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public abstract class AppOpenAd {
    /**
     * Context and request are ignored here, while the SDK uses them to make a real request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        MobileAds.noFill(adUnitId, callback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(AdLoadFailure error) {}
    }
}
