package app.solmelor;

import android.view.View;

import analytics.AnalyticsLogger;

import androidx.appcompat.app.AppCompatActivity;

import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import java.io.File;

public final class CacheClearClickListener implements View.OnClickListener {
  public final AppCompatActivity owner;
  public final int kind;

  public CacheClearClickListener(AppCompatActivity owner, int kind1) {
    kind = kind1;
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // kind 0 restarts the current track from trackNumber; any other kind cancels work and removes the
    // partial download.
    switch (kind) {
      case 0:
        AudioPlayerActivity apa = (AudioPlayerActivity) owner;
        apa.playTrack(apa.trackNumber);
        return;
      default:
        IslamicBookActivity iBookActivity = (IslamicBookActivity) owner;
        if (iBookActivity.dialogBinding != null && iBookActivity.dialogBinding.progressView != null) {
          // The progress view goes back to 0 before cancelling, so the dialog doesn't show stale
          // progress.
          iBookActivity.dialogBinding.progressView.setValue((float) 0);
        }

        AnalyticsLogger.cancelAll();
        // String.valueOf turns a null bookPath into the path "null", which normally fails the
        // isDirectory check.
        File folder = new File(String.valueOf(iBookActivity.bookPath));
        if (folder.isDirectory()) {
          iBookActivity.deleteRecursively(folder);
        }
        if (iBookActivity.progressDialog != null && iBookActivity.progressDialog.isShowing()) {
          iBookActivity.progressDialog.dismiss();
        }
    }
  }
}
