package com.belroTro.eBooks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.ads.NativeAdsManager;
import app.ui.ActionClickListener;
import app.ui.ClickActionListener;
import app.ui.PrivacyAdPresenter;

import databinding.ActivityPrivacyBinding;

/**
 * First screen of a new user: the start button leaves it for good (ActionClickListener 0), the
 * privacy text opens the policy, and the area between shows the native ad the splash preloaded.
 */
public final class PrivacyActivity extends AppCompatActivity {
    public ActivityPrivacyBinding binding;
    public AdsManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.startButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.privacyText.setOnClickListener(new ClickActionListener(this, 0));

        adManager = AdsManager.initAds(this);
        if (adManager != null) {
            PrivacyAdPresenter presenter = new PrivacyAdPresenter(this);
            if (AdsManager.nativeEnabled && NativeAdsManager.loadedNativeAd != null) {
                presenter.showNativeAd(NativeAdsManager.loadedNativeAd);
            } else {
                NativeAdsManager.loadNativeAd(this, AdsManager.nativeEnabled, getString(R.string.id_ad_native_privacy), presenter);
            }
        }
    }
}
