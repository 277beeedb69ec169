/*
 * Handles a click for one of two activities, picked by kind: kind 0 rewinds the
 * AudioPlayerActivity player by seekBackMs, and any other kind finishes an ImagesBookActivity.
 */
package app.solmelor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;
import com.belroTro.eBooks.imagesBooks.ImagesBookActivity;

public final class AudioSeekBackListener implements View.OnClickListener {

  public final int kind;
  public final AppCompatActivity owner;

  public AudioSeekBackListener(AppCompatActivity owner1, int kind1) {
      owner = owner1;
      kind = kind1;
  }

  @Override
  public void onClick(View v) {
      switch (kind) {
          case 0:
              // The owner must be the type its kind expects, or the cast throws
              // ClassCastException.
              AudioPlayerActivity apActivity = (AudioPlayerActivity) owner;

              // get current song position
              Integer currentPosition =
                      apActivity.mediaPlayer != null ? apActivity.mediaPlayer.getCurrentPosition() : null;
              if (apActivity.mediaPlayer != null) {
                  // currentPosition is null only when the player is, and that case is skipped.
                  // Math.max clamps at the start: at 3000 ms with a seekBackMs of 5000, the seek
                  // goes to 0, not -2000.
                  apActivity.mediaPlayer.seekTo(Math.max(currentPosition - apActivity.seekBackMs, 0));
              }
              return;
          default:
              ImagesBookActivity immActivity = (ImagesBookActivity) owner;
              immActivity.finish();
              return;
      }
  }
}
