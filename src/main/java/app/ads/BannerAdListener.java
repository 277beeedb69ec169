package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import b6.k_2;

public final class BannerAdListener extends b6.c_2 {

    public final FrameLayout bannerLayout;

    public BannerAdListener(FrameLayout v) {
        this.bannerLayout = v;
    }

    @Override
    public final void a() {
        Log.d("bannerLogs","BannerWithSize : onAdClosed");
    }

    /**
     * Hides the container so a failed banner takes no space, then logs field b of the response.
     */
    @Override
    public final void b(k_2 adUnitResponse) {
        bannerLayout.setVisibility(View.GONE);
        Log.d("bannerLogs","BannerWithSize : onAdFailedToLoad "+adUnitResponse.b);
    }

    @Override
    public final void d() {
        Log.d("bannerLogs","BannerWithSize : onAdImpression");
    }

    @Override
    public final void e() {
        Log.d("bannerLogs","BannerWithSize : onAdLoaded");
    }

    @Override
    public final void f() {
        Log.d("bannerLogs","BannerWithSize : onAdOpened");
    }

    @Override
    public final void o0() {
        Log.d("bannerLogs","BannerWithSize : onAdClicked");
    }
}
