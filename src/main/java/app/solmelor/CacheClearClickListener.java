package app.solmelor;

import android.view.View;

import analytics.AnalyticsLogger;

import base.ClickHost;

import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import java.io.File;

public final class CacheClearClickListener implements View.OnClickListener {
  public final ClickHost owner;
  public final int kind;

  public CacheClearClickListener(ClickHost owner, int kind1) {
    kind = kind1;
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // kind 0 restarts the current track from trackUrl; any other kind cancels work and removes the
    // partial download.
    switch (kind) {
      case 0:
        AudioPlayerActivity apa = (AudioPlayerActivity) owner;
        apa.playTrack(apa.trackUrl);
        return;
      default:
        IslamicBookActivity iBookActivity = (IslamicBookActivity) owner;
        if (iBookActivity.dialogBinding != null && iBookActivity.dialogBinding.progressView != null) {
          // The progress view goes back to 0 before cancelling, so the dialog doesn't show stale
          // progress.
          iBookActivity.dialogBinding.progressView.setValue((float) 0);
        }

        AnalyticsLogger.cancelAll();
        // String.valueOf turns a null downloadPath into the path "null", which normally fails the
        // isDirectory check.
        File folder = new File(String.valueOf(iBookActivity.downloadPath));
        if (folder.isDirectory()) {
          iBookActivity.deleteRecursively(folder);
        }
        if (iBookActivity.progressDialog != null && iBookActivity.progressDialog.isShowing()) {
          iBookActivity.progressDialog.dismiss();
        }
    }
  }
}
