/*
 * Drives each ad placement through a real activity or manager call under Robolectric, then runs
 * the main looper so load results arrive before the asserts. MobileAds.requests collects the ad
 * unit ids asked for and is emptied before each test. The static switches in AdsManager, and
 * static state such as NativeAdsManager.loadedNativeAd or AdOpenApp.isShowingAd, are not reset
 * here, so a test sets the ones it relies on.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adcallbacks.DownloadListener;
import admodels.NativeAdModel;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.PrivacyAdPresenter;

import com.belroTro.eBooks.MainActivity;
import com.belroTro.eBooks.PrivacyActivity;
import com.belroTro.eBooks.R;
import com.belroTro.eBooks.advert.AdOpenApp;
import com.belroTro.eBooks.mediaBooks.NoOpCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19: each placement asks for an ad only with its flag on, and its no-fill path runs the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    @Before
    public void clear() {
        MobileAds.requests.clear();
    }

    /**
     * Runs every task queued on the main looper, which is where the load results arrive; asserts
     * on a result must come after this call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerHidesItsContainerOnNoFillAndWithItsFlagOff() {
        // rewardedShown is the switch the banner reads here; when it is true, setup adds one
        // banner view and requests the main banner unit.
        AdsManager.rewardedShown = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout container = main.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(AdRegistry.adListener instanceof BannerAdListener);
        assertTrue(MobileAds.requests.contains(main.getString(R.string.id_ad_banner_main)));
        // Until idle the load is pending. Running the looper delivers its result, which here is no
        // ad, so the container ends up GONE.
        idle();
        assertEquals(View.GONE, container.getVisibility());

        // With the switch off, setup must neither request a banner nor leave the container
        // visible.
        AdsManager.rewardedShown = false;
        MobileAds.requests.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MobileAds.requests.isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void nativeAdAreaIsFilledOrHidden() {
        AdsManager.nativeEnabled = true;
        // Clears any native ad an earlier test left behind, so the request checked below comes
        // from this setup.
        NativeAdsManager.loadedNativeAd = null;
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(MobileAds.requests.contains(privacy.getString(R.string.id_ad_native_privacy)));
        // After the no-ad result the manager is no longer loading and the ad frame is hidden.
        idle();
        assertFalse(NativeAdsManager.isLoading);
        assertEquals(View.GONE, privacy.binding.adContainer.getVisibility());

        // The presenter is then called directly with a built ad, skipping the load, to check how a
        // filled ad is laid out.
        PrivacyAdPresenter presenter = new PrivacyAdPresenter(privacy);
        presenter.showNativeAd(new NativeAdModel("Headline", null, "Install",
                new NativeAdModel.Image(new ColorDrawable(0xFF00FF00)), new com.google.android.gms.ads.MediaContent() {}));
        assertEquals(View.VISIBLE, privacy.binding.adContainer.getVisibility());
        NativeAdView adView = (NativeAdView) privacy.binding.adContainer.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        // The model's body is null, so the body view stays in the layout but is INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());

        // With native ads off, no request is made, and the whole privacyLayout is hidden, not just
        // adContainer.
        AdsManager.nativeEnabled = false;
        MobileAds.requests.clear();
        privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(MobileAds.requests.isEmpty());
        assertEquals(View.GONE, privacy.binding.privacyLayout.getVisibility());
    }

    @Test
    public void interstitialLoadsWithItsFlagAndReportsNoFill() {
        // A one-element array lets the anonymous listener count failures from inside its method.
        int[] failed = {0};
        DownloadListener listener = new DownloadListener() {
            public void onAdShown() {}
            public void onAdClosed() {}
            public void onAdFailed() { failed[0]++; }
        };
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the switch false, loading and showing unit "off" request nothing. The count of 1
        // after the next call shows they reported no failure either.
        FullScreenAds.loadInterstitial(main, false, "off", listener);
        FullScreenAds.showInterstitial(main, new NoOpCallback(), listener, "off", false);
        assertFalse(MobileAds.requests.contains("off"));
        // Showing with the switch on and no ad loaded fails at once (count 1) and starts a load of
        // "on" (isLoading true). The no-ad result after idle fails again (count 2) and ends
        // loading.
        FullScreenAds.showInterstitial(main, new NoOpCallback(), listener, "on", true);
        assertEquals(1, failed[0]);
        assertTrue(FullScreenAds.isLoading);
        idle();
        assertFalse(FullScreenAds.isLoading);
        assertEquals(2, failed[0]);
        assertTrue(MobileAds.requests.contains("on"));
    }

    @Test
    public void appOpenAdLoadsWhenTheAppComesToTheFront() {
        // With splashEnabled off, an activity coming to the front starts no app-open request.
        AdsManager.splashEnabled = false;
        AdOpenApp off = new AdOpenApp(RuntimeEnvironment.getApplication());
        off.onActivityStarted(Robolectric.buildActivity(MainActivity.class).get());
        assertFalse(MobileAds.requests.contains(RuntimeEnvironment.getApplication().getString(R.string.id_ad_open_app)));

        AdsManager.splashEnabled = true;
        AdOpenApp appOpen = new AdOpenApp(RuntimeEnvironment.getApplication());
        // With the switch on, the same event starts a load. After idle no ad came back, so
        // appOpenAd stays null and loading has ended.
        appOpen.onActivityStarted(Robolectric.buildActivity(MainActivity.class).get());
        assertTrue(appOpen.isLoadingAd);
        idle();
        assertFalse(appOpen.isLoadingAd);
        assertEquals(null, appOpen.appOpenAd);
        // Dismissing a shown ad clears the static isShowingAd and starts the next load at once.
        AdOpenApp.isShowingAd = true;
        new OpenAppListener(appOpen).onAdDismissedFullScreenContent();
        assertFalse(AdOpenApp.isShowingAd);
        assertTrue(appOpen.isLoadingAd);
    }
}
