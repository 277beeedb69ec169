// Stand-in for Google Mobile Ads (not served); README names it. A native ad's assets; the stand-in never loads one, a test may build one.
package admodels;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

public class NativeAdModel {
    private final String headline, body, callToAction;
    private final Image icon;
    private final MediaContent mediaContent;

    public NativeAdModel(String headline, String body, String callToAction, Image icon, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.mediaContent = mediaContent;
    }

    public String headline() { return headline; }
    public String body() { return body; }
    public String callToAction() { return callToAction; }
    public Image icon() { return icon; }
    public MediaContent mediaContent() { return mediaContent; }
    /**
     * Does nothing here, while the SDK's native ad frees its resources on destroy.
     */
    public void destroy() {}

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdModel ad);
    }
}
