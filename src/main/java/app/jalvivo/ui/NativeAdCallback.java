/*
 * Fills a download dialog's ad container with a native ad view, and hides the container when ads
 * are off or loading fails. The load code calls hideAds, showNativeAd or showAdError; each call
 * changes only the container's content or visibility.
 */
package app.jalvivo.ui;

import admodels.NativeAdModel;
import aderrors.AdLoadFailure;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belroTro.eBooks.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import databinding.DownloadDialogBinding;

import listener.AdStateListener;

/**
 * The native ad of a book list's download dialog: shown in the dialog's ad container, which is
 * hidden when ads are off or none is loaded.
 */
public final class NativeAdCallback implements AdStateListener {
    public final Activity activity;
    public final DownloadDialogBinding dialogBinding;

    public NativeAdCallback(Activity activity, DownloadDialogBinding dialogBinding) {
        this.activity = activity;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void hideAds() {
        dialogBinding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void showNativeAd(NativeAdModel ad) {
        // Inflated with no parent; the container supplies the layout params when the view is
        // added.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ads_privacy, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.headline());
        // Registering each text view with the ad view lets the SDK attribute taps on it to the ad.
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(ad.body());
        adView.setBodyView(body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(ad.callToAction());
        adView.setCallToActionView(callToAction);
        // Called after the headline, body and call-to-action views are registered, so that the ad
        // is bound to them.
        adView.setNativeAd(ad);
        // Clearing first means a second ad replaces the earlier one instead of stacking beside it.
        dialogBinding.adContainer.removeAllViews();
        dialogBinding.adContainer.addView(adView);
        dialogBinding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAdError(AdLoadFailure error) {
        // A failed load is handled like ads being off: the area is hidden.
        dialogBinding.adContainer.setVisibility(View.GONE);
    }
}
