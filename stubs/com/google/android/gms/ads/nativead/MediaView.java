// Stand-in for Google Mobile Ads (not served); README names it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, while the SDK's MediaView shows the given media.
     */
    public void setMediaContent(MediaContent content) {}

    public void setImageScaleType(ImageView.ScaleType scaleType) {}
}
