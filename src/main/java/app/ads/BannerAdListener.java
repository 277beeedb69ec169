/*
 * Reacts to banner ad events by writing each one to the debug log under a single tag. On a failed
 * load it also collapses the FrameLayout passed to its constructor, so the banner leaves no gap.
 * Every other callback only logs and never touches the layout.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import aderrors.AdLoadFailure;

public final class BannerAdListener extends com.google.android.gms.ads.AdListener {

    /**
     * Container hidden on load failure; nothing in this listener makes it visible again.
     */
    public final FrameLayout bannerLayout;

    public BannerAdListener(FrameLayout v) {
        this.bannerLayout = v;
    }

    @Override
    public final void onAdClosed() {
        Log.d("bannerLogs","BannerWithSize : onAdClosed");
    }

    /**
     * Hides the container so a failed banner takes no space, then logs the error's message.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadFailure adUnitResponse) {
        bannerLayout.setVisibility(View.GONE);
        Log.d("bannerLogs","BannerWithSize : onAdFailedToLoad "+adUnitResponse.getMessage());
    }

    @Override
    public final void onAdImpression() {
        Log.d("bannerLogs","BannerWithSize : onAdImpression");
    }

    @Override
    public final void onAdLoaded() {
        Log.d("bannerLogs","BannerWithSize : onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        Log.d("bannerLogs","BannerWithSize : onAdOpened");
    }

    @Override
    public final void onAdClicked() {
        Log.d("bannerLogs","BannerWithSize : onAdClicked");
    }
}
