package app.ui;

import android.util.Log;

import androidx.lifecycle.q_2;

import b8.i_2;

import app.ads.AdsManager;
import app.ads.NativeAdsManager;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.SplashScreenActivity;

/**
 * Callback for the splash screen's remote-config fetch. It copies sixteen keys into static
 * AdsManager flags, then may preload the privacy screen's native ad.
 */
public final class RemoteConfigFetchListener implements b8.d_2 {
    public final SplashScreenActivity activity;

    public RemoteConfigFetchListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;

    }

    @Override
    public final void a(i_2 task) {
        Object fetchResult;
        StringBuilder builder;
        SplashScreenActivity splashActivity = this.activity;
        // The branch only picks what is logged. The flags below are read on both paths, so they
        // are set even after a failed fetch.
        if (task.o()) {
            fetchResult = task.k();
            builder = android.support.v4.media.a_2.d("Config params updated: ");
        } else {
            builder = android.support.v4.media.a_2.d("Fetch failed  ");
            fetchResult = task.j();
        }
        Log.e("remoteConfig", builder.append(fetchResult).toString());
        va.c_2 splashConfig = splashActivity.remoteConfig;
        nb.h_2.c(splashConfig);
        // The field names differ from the key names (ad_fullscreen_splash goes to adsEnabled). The
        // log labels below pair each key with its field, so keep them in step when changing
        // either.
        AdsManager.adsEnabled = q_2.r(splashConfig, "ad_fullscreen_splash").a();
        va.c_2 mainIslamicBookConfig = splashActivity.remoteConfig;
        nb.h_2.c(mainIslamicBookConfig);
        AdsManager.bannerEnabled = q_2.r(mainIslamicBookConfig, "ad_fullscreen_main_islamic_book").a();
        va.c_2 mainMediaBookConfig = splashActivity.remoteConfig;
        nb.h_2.c(mainMediaBookConfig);
        AdsManager.interstitialEnabled = q_2.r(mainMediaBookConfig, "ad_fullscreen_main_media_book").a();
        va.c_2 mainImageBookConfig = splashActivity.remoteConfig;
        nb.h_2.c(mainImageBookConfig);
        AdsManager.rewardedEnabled = q_2.r(mainImageBookConfig, "ad_fullscreen_main_image_book").a();
        va.c_2 mainAudioBookConfig = splashActivity.remoteConfig;
        nb.h_2.c(mainAudioBookConfig);
        AdsManager.appOpenEnabled = q_2.r(mainAudioBookConfig, "ad_fullscreen_main_audio_book").a();
        va.c_2 privacyNativeConfig = splashActivity.remoteConfig;
        nb.h_2.c(privacyNativeConfig);
        AdsManager.nativeEnabled = q_2.r(privacyNativeConfig, "ad_native_privacy").a();
        va.c_2 openAppConfig = splashActivity.remoteConfig;
        nb.h_2.c(openAppConfig);
        // All flags are written before the early return below, so they update even when no ad is
        // preloaded.
        AdsManager.splashEnabled = q_2.r(openAppConfig, "ad_open_app").a();
        va.c_2 islamicBookCompleteConfig = splashActivity.remoteConfig;
        nb.h_2.c(islamicBookCompleteConfig);
        AdsManager.adsLoading = q_2.r(islamicBookCompleteConfig, "ad_fullscreen_islamic_book_complete").a();
        va.c_2 mediaBookCompleteConfig = splashActivity.remoteConfig;
        nb.h_2.c(mediaBookCompleteConfig);
        AdsManager.fullScreenLoading = q_2.r(mediaBookCompleteConfig, "ad_fullscreen_media_book_complete").a();
        va.c_2 imagesBookCompleteConfig = splashActivity.remoteConfig;
        nb.h_2.c(imagesBookCompleteConfig);
        AdsManager.nativeLoading = q_2.r(imagesBookCompleteConfig, "ad_fullscreen_images_book_complete").a();
        va.c_2 audioBookCompleteConfig = splashActivity.remoteConfig;
        nb.h_2.c(audioBookCompleteConfig);
        AdsManager.rewardedLoading = q_2.r(audioBookCompleteConfig, "ad_fullscreen_audio_book_complete").a();
        va.c_2 islamicBookDialogConfig = splashActivity.remoteConfig;
        nb.h_2.c(islamicBookDialogConfig);
        AdsManager.bannerLoading = q_2.r(islamicBookDialogConfig, "ad_native_islamic_book_dialog").a();
        va.c_2 mediaBookDialogConfig = splashActivity.remoteConfig;
        nb.h_2.c(mediaBookDialogConfig);
        AdsManager.interstitialLoading = q_2.r(mediaBookDialogConfig, "ad_native_media_book_dialog").a();
        va.c_2 imagesBookDialogConfig = splashActivity.remoteConfig;
        nb.h_2.c(imagesBookDialogConfig);
        AdsManager.appOpenLoading = q_2.r(imagesBookDialogConfig, "ad_native_images_book_dialog").a();
        va.c_2 audioBookDialogConfig = splashActivity.remoteConfig;
        nb.h_2.c(audioBookDialogConfig);
        AdsManager.splashLoading = q_2.r(audioBookDialogConfig, "ad_native_audio_book_dialog").a();
        va.c_2 collapsibleBannerConfig = splashActivity.remoteConfig;
        nb.h_2.c(collapsibleBannerConfig);
        AdsManager.rewardedShown = q_2.r(collapsibleBannerConfig, "ad_collapsible_banner").a();
        // Each label is the key with val_ in front of it, followed by the flag it went into.
        StringBuilder splashLog = android.support.v4.media.a_2.d("val_ad_fullscreen_splash: ");
        splashLog.append(AdsManager.adsEnabled);
        Log.e("remoteConfig", splashLog.toString());
        Log.e("remoteConfig", "val_ad_fullscreen_main_islamic_book: " + AdsManager.bannerEnabled);
        Log.e("remoteConfig", "val_ad_fullscreen_main_media_book: " + AdsManager.interstitialEnabled);
        Log.e("remoteConfig", "val_ad_fullscreen_main_image_book: " + AdsManager.rewardedEnabled);
        Log.e("remoteConfig", "val_ad_fullscreen_main_audio_book: " + AdsManager.appOpenEnabled);
        Log.e("remoteConfig", "val_ad_native_privacy: " + AdsManager.nativeEnabled);
        Log.e("remoteConfig", "val_ad_open_app: " + AdsManager.splashEnabled);
        Log.e("remoteConfig", "val_ad_fullscreen_islamic_book_complete: " + AdsManager.adsLoading);
        Log.e("remoteConfig", "val_ad_fullscreen_media_book_complete: " + AdsManager.fullScreenLoading);
        Log.e("remoteConfig", "val_ad_fullscreen_images_book_complete: " + AdsManager.nativeLoading);
        Log.e("remoteConfig", "val_ad_fullscreen_audio_book_complete: " + AdsManager.rewardedLoading);
        Log.e("remoteConfig", "val_ad_native_islamic_book_dialog: " + AdsManager.bannerLoading);
        Log.e("remoteConfig", "val_ad_native_media_book_dialog: " + AdsManager.interstitialLoading);
        Log.e("remoteConfig", "val_ad_native_images_book_dialog: " + AdsManager.appOpenLoading);
        Log.e("remoteConfig", "val_ad_native_audio_book_dialog: " + AdsManager.splashLoading);
        Log.e("remoteConfig", "val_ad_collapsible_banner: " + AdsManager.rewardedShown);
        // When tb.h_2.o holds for splashState and "nextActivity", the method stops here. That
        // string is what ActionClickListener stores under "splash" when the privacy screen is
        // left, so the privacy ad is not preloaded again.
        if (tb.h_2.o(splashActivity.splashState, "nextActivity")) {
            Log.e("remoteConfig", "remoteConfig: privacy is not caching");
            return;
        }
        // The preload runs only when the activity has an adHelper. It must come after the
        // assignments above, because it passes nativeEnabled, set from ad_native_privacy.
        if (splashActivity.adHelper != null) {
            AdsManager.getNativeAds();
            boolean nativeAdEnabled = AdsManager.nativeEnabled;
            // The ad unit ID comes from string resources, not from remote config.
            String string = splashActivity.getString(R.string.id_ad_native_privacy);
            NativeAdsManager.loadNativeAd(splashActivity, nativeAdEnabled, string, new j.a_2());
        }
    }

}
