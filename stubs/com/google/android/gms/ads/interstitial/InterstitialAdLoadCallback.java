// Stand-in for Google Mobile Ads (not served); README names it.
package com.google.android.gms.ads.interstitial;

import aderrors.AdLoadFailure;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {}
    public void onAdFailedToLoad(AdLoadFailure error) {}
}
