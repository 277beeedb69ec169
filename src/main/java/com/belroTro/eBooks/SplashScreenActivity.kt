/*
 * Shows a splash layout, starts a remote config fetch and preloads a full-screen ad, then routes
 * the user onward after a fixed pause. onCreate must set adHelper and read splashState before the
 * launched coroutine resumes, since both are read only after the delay. A stored "splash"
 * preference decides between MainActivity and PrivacyActivity; the activity then finishes itself
 * and asks FullScreenAds to show the preloaded ad.
 */
package com.belroTro.eBooks

import adcallbacks.AdListener
import adcallbacks.DownloadListener
import app.ads.AdsManager
import app.ads.FullScreenAds
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.RemoteConfigFetchListener
import app.ui.RemoteConfigSettingsInitializer

class SplashScreenActivity : AppCompatActivity(), DownloadListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var adHelper: AdsManager? = null
    @JvmField var splashState: String? = null
    @JvmField var remoteConfig: FirebaseRemoteConfig? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        adHelper = AdsManager.initAds(this)

        val prefs = getSharedPreferences("MyPrefsFileSplash", MODE_PRIVATE)
        // A missing key yields the empty string, so a first launch takes the new-user branch
        // below.
        splashState = prefs.getString("splash", "")

        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings(RemoteConfigSettingsInitializer(this))
        remoteConfig?.setConfigSettingsAsync(configSettings)

        remoteConfig?.setDefaultsAsync(R.xml.remote_config_ads_method)

        // The fetch completes asynchronously and its result goes to the listener; the routing
        // below does not wait for it.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(this, RemoteConfigFetchListener(this))

        // This activity is passed as the DownloadListener, so load results arrive in onAdClosed,
        // onAdFailed and onAdShown.
        if (adHelper != null) {
            AdsManager.checkAdsEnabled()
            FullScreenAds.loadInterstitial(this, AdsManager.adsEnabled, getString(R.string.id_ad_fullscreen_splash), this)
        }

        // The block is bound to this activity's lifecycle and is cancelled if the activity is
        // destroyed during the pause.
        lifecycle.coroutineScope.launchWhenCreated {
            // Keep the splash screen visible for a moment before moving on
            withContext(Dispatchers.IO) {
                // The pause is always 3000 ms, however long the config fetch or ad load takes.
                delay(3000)
            }
            val activity = this@SplashScreenActivity
            // Kotlin's equals on a nullable String returns false for null, so both null and ""
            // route to PrivacyActivity.
            if (activity.splashState.equals("nextActivity")) {
                AnalyticsLogger.logEvent("splashScreen_oldUser", "splashScreen_oldUser")
                activity.startActivity(Intent(activity, MainActivity::class.java))
            } else {
                AnalyticsLogger.logEvent("splashScreen_newUser", "splashScreen_newUser")
                activity.startActivity(Intent(activity.applicationContext, PrivacyActivity::class.java))
            }
            activity.finish()
            if (adHelper != null) {
                // The enabled flag is re-read so the show call uses the current value.
                AdsManager.checkAdsEnabled()
                FullScreenAds.showInterstitial(this@SplashScreenActivity, object : AdListener {
                    override fun onAdShown() {

                    }

                    override fun onAdDismissed() {

                    }

                    override fun onAdFailed() {

                    }

                    override fun onAdClicked() {

                    }
                }, this@SplashScreenActivity, getString(R.string.id_ad_fullscreen_splash), AdsManager.adsEnabled)
            }
        }
    }

    /**
     * The load callbacks do nothing, so showing the ad later does not depend on them.
     */
    override fun onAdClosed() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAdFailed() {

    }

    override fun onAdShown() {

    }

}
