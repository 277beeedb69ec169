package c5;

import android.media.MediaPlayer;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.mediaBooks.ActivityMediaBookStoreView;

/** The book has played to its end: the play icon shows and the next start is from the beginning. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivityMediaBookStoreView activity;

    public CompletionListener(ActivityMediaBookStoreView activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.isPlaying = false;
        activity.isPaused = true;
        activity.pageIndex = 1;
        if (activity.binding != null) {
            activity.binding.pauseButton.setBackgroundResource(R.drawable.play);
        }
    }
}
