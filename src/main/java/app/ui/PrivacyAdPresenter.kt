/*
 * Drives the privacy screen's ad area from ad-loading callbacks. A loaded native ad is inflated
 * into a NativeAdView and its asset views are filled in. That view replaces whatever the container
 * held, and the privacy layout and container are shown. Hiding ads and load errors both set all
 * three views to GONE. All view access goes through the nullable binding, so a missing binding
 * skips these changes.
 */
package app.ui

import aderrors.AdLoadFailure
import admodels.NativeAdModel
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.belroTro.eBooks.PrivacyActivity
import com.belroTro.eBooks.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import listener.AdStateListener

class PrivacyAdPresenter(@JvmField val activity: PrivacyActivity) : AdStateListener {
    override fun hideAds() {
        activity.binding?.privacyText?.visibility = View.GONE
        activity.binding?.privacyLayout?.visibility = View.GONE
        activity.binding?.adContainer?.visibility = View.GONE
    }

    @SuppressLint("InflateParams")
    override fun showNativeAd(ad: NativeAdModel?) {
        val inflater = activity.layoutInflater
        val adView = inflater.inflate(R.layout.native_ads_privacy, null) as NativeAdView
        // A null ad returns after inflation, so the screen keeps whatever visibility it already
        // had.
        if (ad == null) {
            return
        }
        // store the binding views in the ad view
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as TextView).text = ad.headline()

        // The non-null assertion makes an ad without media content throw NullPointerException when
        // a media view exists.
        if (adView.mediaView != null) {
            adView.mediaView!!.setMediaContent(
                ad.mediaContent()!!
            )
        }
        if (adView.mediaView != null) adView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        // A missing body or call-to-action uses INVISIBLE, so it keeps its layout space, whereas a
        // missing icon uses GONE and collapses.
        if (ad.body() == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = ad.body()
        }
        if (ad.callToAction() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as MaterialButton).text = ad.callToAction()
        }
        if (ad.icon() == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageFilterView).setImageDrawable(
                ad.icon()?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        // The ad is attached to its view only after every asset view has been filled in.
        adView.setNativeAd(ad)
        activity.binding?.privacyLayout?.visibility = View.VISIBLE
        activity.binding?.adContainer?.visibility = View.VISIBLE
        activity.binding?.privacyText?.visibility = View.GONE
        // Show the native ad view in the ad container
        activity.binding?.adContainer?.let {
            // Clearing first keeps repeated loads from stacking several ad views in the container.
            it.removeAllViews()
            it.addView(adView)
        }
    }

    /**
     * The error value is ignored, and the resulting visibility matches hideAds.
     */
    override fun showAdError(error: AdLoadFailure?) {
        activity.binding?.privacyText?.visibility = View.GONE
        activity.binding?.adContainer?.visibility = View.GONE
        activity.binding?.privacyLayout?.visibility = View.GONE
    }

}
