/*
 * Full-screen callback for an app-open ad. It sets AdOpenApp's static showing flag while the ad is
 * on screen, and on dismissal drops the used ad, clears the flag and starts loading the next one.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.belroTro.eBooks.advert.AdOpenApp;

public final class OpenAppListener extends FullScreenContentCallback {

    public final AdOpenApp adOpenApp;

    public OpenAppListener(AdOpenApp adOpenApp) {
        this.adOpenApp = adOpenApp;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adOpenApp.appOpenAd = null;
        AdOpenApp.isShowingAd = false;
        adOpenApp.loadAd();
    }

    /**
     * Failure to show changes no state, so isShowingAd and appOpenAd keep their values.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdOpenApp.isShowingAd = true;
    }
}
