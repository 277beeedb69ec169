package app.ads;

import b6.j_2;

import com.belroTro.eBooks.advert.AdOpenApp;

public final class OpenAppListener extends j_2 {

    public final AdOpenApp adOpenApp;

    public OpenAppListener(AdOpenApp adOpenApp) {
        this.adOpenApp = adOpenApp;
    }

    /**
     * Drops the current ad, clears the shared flag and starts loading a replacement.
     */
    @Override
    public final void b() {
        adOpenApp.appOpenAd = null;
        AdOpenApp.isShowingAd = false;
        adOpenApp.loadAd();
    }

    @Override
    public final void c(b6.a_2 error) {
    }

    @Override
    public final void d() {
        AdOpenApp.isShowingAd = true;
    }
}
