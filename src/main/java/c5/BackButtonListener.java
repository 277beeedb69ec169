package c5;

import android.view.View;

import com.belroTro.eBooks.mediaBooks.ActivityMediaBookStoreView;

/** The media player's back button: playback stops and the screen closes, offering the ad. */
public final class BackButtonListener implements View.OnClickListener {
    public final ActivityMediaBookStoreView activity;

    public BackButtonListener(ActivityMediaBookStoreView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithAd();
    }
}
