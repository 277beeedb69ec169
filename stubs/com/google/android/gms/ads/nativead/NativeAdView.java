// Stand-in for Google Mobile Ads (not served); README names it. Holds the asset views and the ad they show.
package com.google.android.gms.ads.nativead;

import admodels.NativeAdModel;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Setters only store the view or ad; the Mobile Ads SDK's setters also register them for click and
 * impression tracking.
 */
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView, bodyView, callToActionView, iconView;
    private NativeAdModel nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public NativeAdModel getNativeAd() { return nativeAd; }
    public void setNativeAd(NativeAdModel ad) { nativeAd = ad; }
}
