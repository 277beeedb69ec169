/*
 * Keeps one app-open ad and counts started activities through lifecycle callbacks. When the count
 * rises from zero, the ad is shown over that activity if one is loaded; otherwise a load starts so
 * that the next return to the front can use it. Loading runs only while AdsManager.splashEnabled
 * is on, and no more than one load is pending at a time.
 */
package com.belroTro.eBooks.advert;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.belroTro.eBooks.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import aderrors.AdLoadFailure;
import app.ads.AdsManager;
import app.ads.OpenAppListener;

/**
 * The app-open ad: shown when the app comes to the front (its first started activity), loaded
 * ahead while AdsManager.splashEnabled (ad_open_app) is on.
 */
public final class AdOpenApp implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the flag is shared by every instance; showAdIfAvailable does nothing while it is
     * set.
     */
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public final android.app.Application application;
    /**
     * The number of started activities not yet stopped; zero means no screen of the app is in
     * front.
     */
    private int startedActivities;

    public AdOpenApp(android.app.Application application) {
        this.application = application;
        // Registering in the constructor means one instance is enough to track every activity of
        // the application.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        // No request is made while the flag is off, while one is loading, or while an ad is
        // waiting.
        if (!AdsManager.splashEnabled || isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.id_ad_open_app), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadFailure error) {
                        isLoadingAd = false;
                        Log.d("app_open_ad", "failed to load: " + error);
                    }
                });
    }

    /** Shows the loaded ad over the activity; without one, a load starts for the next time. */
    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            // Nothing is shown this time; the ad that loads is kept for the next time the app
            // comes to the front.
            loadAd();
            return;
        }
        // The callback is set anew on each show, before show is called.
        appOpenAd.setFullScreenContentCallback(new OpenAppListener(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count. Starting A takes 0 to 1 and shows the ad;
        // starting B takes 1 to 2 and shows nothing. Once both stop, the count is back at 0, and
        // the next start shows the ad again.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
