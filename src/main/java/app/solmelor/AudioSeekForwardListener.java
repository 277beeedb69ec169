/*
 * Skips the AudioPlayerActivity player ahead by seekForwardMs, stopping at the track's duration.
 */
package app.solmelor;

import android.view.View;

import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;

public final class AudioSeekForwardListener implements View.OnClickListener {
  public final AudioPlayerActivity activity;

  public AudioSeekForwardListener(AudioPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // get current song position
    Integer currentPosition = activity.mediaPlayer != null ? activity.mediaPlayer.getCurrentPosition() : null;
    // check if seek forward not go beyond of song duration
    if (activity.mediaPlayer != null) {
      int newPosition = currentPosition + activity.seekForwardMs;
      Integer duration = (activity.mediaPlayer != null) ? activity.mediaPlayer.getDuration() : null;
      // Math.min caps the jump at the end: at 58000 ms in a 60000 ms track with a seekForwardMs of
      // 5000, the seek goes to 60000, not 63000.
      activity.mediaPlayer.seekTo(Math.min(newPosition, duration));
    }
  }
}
