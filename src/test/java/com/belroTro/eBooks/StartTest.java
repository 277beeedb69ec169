/*
 * Starts the splash screen for a new user and for a returning user, and waits with
 * Content.nextStarted for the screen it opens, since the splash does work on other threads before
 * starting it. The ad flags and recorded ad requests are static, so each test sets or clears what
 * it checks beforehand.
 */
package com.belroTro.eBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.ads.AdsManager;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the splash applies the remote-config defaults, waits, then opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void newUserGoesToPrivacyWithFlagsFromDefaults() throws Exception {
        // Setting the flag to false first shows that the splash's defaults turn it back on.
        AdsManager.splashEnabled = false;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(PrivacyActivity.class.getName(), Content.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AdsManager.splashEnabled);
        assertTrue(AdsManager.rewardedShown);
        // For a new user, the privacy screen's native ad is requested before that screen opens.
        assertTrue(MobileAds.requests.contains(splash.getString(R.string.id_ad_native_privacy)));
    }

    @Test
    public void returningUserGoesToMainMenu() throws Exception {
        // Stores the mark that the privacy screen writes on start, so the splash treats this user
        // as returning.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileSplash", Context.MODE_PRIVATE)
                .edit().putString("splash", "nextActivity").commit();
        // Cleared so that a request from an earlier test cannot satisfy the check below.
        MobileAds.requests.clear();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Content.nextStarted(splash).getComponent().getClassName());
        // the flags are set, but a returning user's privacy ad is not preloaded
        assertTrue(AdsManager.nativeEnabled);
        assertFalse(MobileAds.requests.contains(splash.getString(R.string.id_ad_native_privacy)));
    }
}
