/*
 * Reacts to the end of playback in AudioPlayerActivity. With repeat on, it replays the current
 * track through playTrack and trackNumber; otherwise it shows the play icon and pauses the
 * animation, so the screen reads as stopped.
 */
package app.solmelor;

import android.media.MediaPlayer;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
  public final AudioPlayerActivity activity;

  public AudioCompletionListener(AudioPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // check for repeat is ON or OFF
    if (activity.repeatEnabled) {
      activity.playTrack(activity.trackNumber);
    } else {
      // The binding and each view are checked separately, so a missing view only skips its own
      // update.
      if (activity.binding != null && activity.binding.playPauseIcon != null)
        activity.binding.playPauseIcon.setImageResource(R.drawable.play);
      if (activity.binding != null && activity.binding.animationView != null) {
        activity.binding.animationView.pauseAnimation();
      }
      // keep repeat off
      activity.repeatEnabled = false;
    }
  }
}
