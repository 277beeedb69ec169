/*
 * Toggles playback in AudioPlayerActivity from one button. A playing player is paused, with the
 * play icon and a paused animation. A player that exists but isn't playing is started, with the
 * pause icon and a running animation. With a null player, only the close button step runs.
 */
package app.solmelor;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belroTro.eBooks.R;
import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;

public final class AudioPlayPauseListener implements View.OnClickListener {

  public final AudioPlayerActivity activity;

  public AudioPlayPauseListener(AudioPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // check for already playing
    if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
      if (activity.mediaPlayer != null) {
        activity.mediaPlayer.pause();
        if (activity.binding != null && activity.binding.playPauseIcon != null)
          activity.binding.playPauseIcon.setImageResource(R.drawable.play);
        if (activity.binding != null && activity.binding.animationView != null) {
          activity.binding.animationView.pauseAnimation();
        }
      }
    } else {
      // Resume song
      if (activity.mediaPlayer != null) {
        // For a paused MediaPlayer, start resumes from the current position rather than from the
        // beginning.
        activity.mediaPlayer.start();
        if (activity.binding != null && activity.binding.playPauseIcon != null)
          activity.binding.playPauseIcon.setImageResource(R.drawable.pause);
        if (activity.binding != null && activity.binding.animationView != null) {
          activity.binding.animationView.playAnimation();
        }
      }
    }
    // On every click, even with a null player, the close button gets a fresh kind 0
    // ImageBookResetListener, which finishes this activity.
    if (activity.binding != null && activity.binding.closeButton != null) {
      activity.binding.closeButton.setOnClickListener(
              new ImageBookResetListener(activity, 0));
    }
  }
}
