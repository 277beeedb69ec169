// Stand-in for Google Mobile Ads (not served); README names it.
package com.google.android.gms.ads;

import aderrors.AdLoadFailure;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(AdLoadFailure error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
