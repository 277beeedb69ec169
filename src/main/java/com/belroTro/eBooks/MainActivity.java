/*
 * Main menu that starts the ad SDK, wires each menu button, and places a bottom banner or hides
 * its container. Each list button starts its screen and then asks FullScreenAds for an
 * interstitial, passing its own ad flag. This activity serves as the DownloadListener, and its
 * three methods do nothing, so ad events change nothing here.
 */
package com.belroTro.eBooks;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belroTro.eBooks.audioBooks.AudioBookActivity;
import com.belroTro.eBooks.imagesBooks.ImagesBookActivity;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;
import com.belroTro.eBooks.mediaBooks.MediaBookActivity;
import com.belroTro.eBooks.mediaBooks.NoOpCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adcallbacks.DownloadListener;
import app.ads.AdRegistry;
import app.ads.AdsManager;
import app.ads.BannerAdListener;
import app.ads.FullScreenAds;
import app.ui.RatingDialog;

/**
 * The main menu: opens the four book lists (each with its full-screen ad flag), the rating dialog,
 * and on back the exit screen. The banner at the bottom follows the collapsible-banner flag.
 */
public final class MainActivity extends AppCompatActivity implements DownloadListener {
    /** Typeface of the Arabic texts of every screen. */
    public static Typeface quranTypeface;
    public AdsManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set here and read by other screens through the static field.
        quranTypeface = Typeface.SERIF;
        // The ad calls below run only when a manager came back from this call.
        adManager = AdsManager.initAds(this);
        // The flag passed with each list decides whether showInterstitial does anything: text
        // books pass bannerEnabled, media passes interstitialEnabled, images pass rewardedEnabled
        // and audio passes appOpenEnabled.
        findViewById(R.id.textBooks).setOnClickListener(v -> openList(IslamicBookActivity.class, AdsManager.bannerEnabled));
        findViewById(R.id.mediaBooks).setOnClickListener(v -> openList(MediaBookActivity.class, AdsManager.interstitialEnabled));
        findViewById(R.id.imageBooks).setOnClickListener(v -> openList(ImagesBookActivity.class, AdsManager.rewardedEnabled));
        findViewById(R.id.audioBooks).setOnClickListener(v -> openList(AudioBookActivity.class, AdsManager.appOpenEnabled));
        findViewById(R.id.rateButton).setOnClickListener(v -> new RatingDialog(this).show());

        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // The banner depends on rewardedShown; when it is off, the empty container is removed from
        // the layout.
        if (adManager != null && AdsManager.rewardedShown) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.id_ad_banner_main));
            adView.setAdSize(AdSize.BANNER);
            // The listener is kept in a shared static field, and the banner lives in
            // bannerContainer.
            AdRegistry.adListener = new BannerAdListener(bannerContainer);
            adView.setAdListener(AdRegistry.adListener);
            bannerContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    private void openList(Class<?> list, boolean adEnabled) {
        // The list starts whether or not an ad follows; with the flag off, showInterstitial
        // returns at once.
        startActivity(new Intent(this, list));
        if (adManager != null) {
            FullScreenAds.showInterstitial(this, new NoOpCallback(), this, getString(R.string.id_ad_fullscreen_main), adEnabled);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish this screen; the exit screen decides whether to close the app or
        // return here.
        startActivity(new Intent(this, BackPressActivity.class));
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed() {
    }
}
