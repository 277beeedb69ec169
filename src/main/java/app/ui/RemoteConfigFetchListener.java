/*
 * Runs when the splash screen's remote config fetch finishes. It logs whether the task succeeded,
 * then copies sixteen boolean config keys into static AdsManager flags and logs each stored value.
 * Those reads run whether or not the fetch succeeded, so after a failure the flags take whatever
 * values remote config already holds. Last, unless the saved splash state says the privacy screen
 * was already passed, it preloads the privacy native ad through NativeAdsManager when the
 * activity's adHelper exists. The activity's remoteConfig must be set before this callback runs.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AdsManager;
import app.ads.NativeAdsManager;
import app.ads.NoOpNativeListener;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.SplashScreenActivity;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * The splash screen whose remoteConfig, splashState and adHelper are read in onComplete.
     */
    public final SplashScreenActivity activity;

    public RemoteConfigFetchListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;

    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // Holds either the Boolean task result or the exception, so one append covers both cases;
        // e.g. a successful true result logs "Config params updated: true".
        Object fetchResult;
        StringBuilder builder;
        SplashScreenActivity splashActivity = this.activity;
        // isSuccessful is false for both a failed and a cancelled task; for a cancelled task
        // getException returns null, which is logged as null.
        if (task.isSuccessful()) {
            fetchResult = task.getResult();
            builder = new StringBuilder("Config params updated: ");
        } else {
            builder = new StringBuilder("Fetch failed  ");
            fetchResult = task.getException();
        }
        // Logged at error level, as are all the log lines below, under the tag remoteConfig.
        Log.e("remoteConfig", builder.append(fetchResult).toString());
        FirebaseRemoteConfig splashConfig = splashActivity.remoteConfig;
        // Throws NullPointerException if the activity has no remoteConfig; the same check is
        // repeated before each of the sixteen reads.
        kotlin.jvm.internal.Intrinsics.checkNotNull(splashConfig);
        // Keys are paired with fields only by these assignments, e.g.
        // ad_fullscreen_main_islamic_book goes into bannerEnabled and ad_collapsible_banner into
        // rewardedShown; asBoolean yields false for a key with no value, and the logs below label
        // each field by its key.
        AdsManager.adsEnabled = splashConfig.getValue("ad_fullscreen_splash").asBoolean();
        FirebaseRemoteConfig mainIslamicBookConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(mainIslamicBookConfig);
        AdsManager.bannerEnabled = mainIslamicBookConfig.getValue("ad_fullscreen_main_islamic_book").asBoolean();
        FirebaseRemoteConfig mainMediaBookConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(mainMediaBookConfig);
        AdsManager.interstitialEnabled = mainMediaBookConfig.getValue("ad_fullscreen_main_media_book").asBoolean();
        FirebaseRemoteConfig mainImageBookConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(mainImageBookConfig);
        AdsManager.rewardedEnabled = mainImageBookConfig.getValue("ad_fullscreen_main_image_book").asBoolean();
        FirebaseRemoteConfig mainAudioBookConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(mainAudioBookConfig);
        AdsManager.appOpenEnabled = mainAudioBookConfig.getValue("ad_fullscreen_main_audio_book").asBoolean();
        FirebaseRemoteConfig privacyNativeConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(privacyNativeConfig);
        AdsManager.nativeEnabled = privacyNativeConfig.getValue("ad_native_privacy").asBoolean();
        FirebaseRemoteConfig openAppConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(openAppConfig);
        AdsManager.splashEnabled = openAppConfig.getValue("ad_open_app").asBoolean();
        FirebaseRemoteConfig islamicBookCompleteConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(islamicBookCompleteConfig);
        AdsManager.adsLoading = islamicBookCompleteConfig.getValue("ad_fullscreen_islamic_book_complete").asBoolean();
        FirebaseRemoteConfig mediaBookCompleteConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(mediaBookCompleteConfig);
        AdsManager.fullScreenLoading = mediaBookCompleteConfig.getValue("ad_fullscreen_media_book_complete").asBoolean();
        FirebaseRemoteConfig imagesBookCompleteConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(imagesBookCompleteConfig);
        AdsManager.nativeLoading = imagesBookCompleteConfig.getValue("ad_fullscreen_images_book_complete").asBoolean();
        FirebaseRemoteConfig audioBookCompleteConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(audioBookCompleteConfig);
        AdsManager.rewardedLoading = audioBookCompleteConfig.getValue("ad_fullscreen_audio_book_complete").asBoolean();
        FirebaseRemoteConfig islamicBookDialogConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(islamicBookDialogConfig);
        AdsManager.bannerLoading = islamicBookDialogConfig.getValue("ad_native_islamic_book_dialog").asBoolean();
        FirebaseRemoteConfig mediaBookDialogConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(mediaBookDialogConfig);
        AdsManager.interstitialLoading = mediaBookDialogConfig.getValue("ad_native_media_book_dialog").asBoolean();
        FirebaseRemoteConfig imagesBookDialogConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(imagesBookDialogConfig);
        AdsManager.appOpenLoading = imagesBookDialogConfig.getValue("ad_native_images_book_dialog").asBoolean();
        FirebaseRemoteConfig audioBookDialogConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(audioBookDialogConfig);
        AdsManager.splashLoading = audioBookDialogConfig.getValue("ad_native_audio_book_dialog").asBoolean();
        FirebaseRemoteConfig collapsibleBannerConfig = splashActivity.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNull(collapsibleBannerConfig);
        AdsManager.rewardedShown = collapsibleBannerConfig.getValue("ad_collapsible_banner").asBoolean();
        // The logs run after all sixteen assignments, so each line shows the value just stored,
        // e.g. "val_ad_open_app: true" when that key is true.
        StringBuilder splashLog = new StringBuilder("val_ad_fullscreen_splash: ");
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
        // When Intrinsics.areEqual holds for splashState and "nextActivity", the method stops here. That
        // string is what ActionClickListener stores under "splash" when the privacy screen is
        // left, so the privacy ad is not preloaded again.
        if (kotlin.jvm.internal.Intrinsics.areEqual(splashActivity.splashState, "nextActivity")) {
            Log.e("remoteConfig", "remoteConfig: privacy is not caching");
            return;
        }
        // The preload runs only when adHelper is non-null; otherwise the method ends with the
        // flags set but no ad requested.
        if (splashActivity.adHelper != null) {
            // checkAdsEnabled runs before nativeEnabled is read, so the loader gets the flag as it
            // stands after that call.
            AdsManager.checkAdsEnabled();
            boolean nativeAdEnabled = AdsManager.nativeEnabled;
            // The native ad unit id comes from a string resource.
            String string = splashActivity.getString(R.string.id_ad_native_privacy);
            // The load gets the splash activity as its context, the nativeEnabled flag read from
            // ad_native_privacy, and a NoOpNativeListener for its callbacks.
            NativeAdsManager.loadNativeAd(splashActivity, nativeAdEnabled, string, new NoOpNativeListener());
        }
    }

}
