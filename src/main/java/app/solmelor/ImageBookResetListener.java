/*
 * kind 0 finishes an AudioPlayerActivity. Any other kind resets an ImagesBookActivity download:
 * the page counters and progress view go back to zero, and AnalyticsLogger.cancelAll cancels
 * pending work. The download folder is then deleted if it exists, and the progress dialog is
 * closed.
 */
package app.solmelor;

import android.view.View;

import analytics.AnalyticsLogger;

import androidx.appcompat.app.AppCompatActivity;

import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;
import com.belroTro.eBooks.imagesBooks.ImagesBookActivity;

import java.io.File;

public final class ImageBookResetListener implements View.OnClickListener {
  public final AppCompatActivity owner;
  public final int kind;

  public ImageBookResetListener(AppCompatActivity owner1, int kind1) {
      kind = kind1;
      owner = owner1;
  }

  @Override
  public void onClick(View v) {
      switch (kind) {
          case 0:
              AudioPlayerActivity apActivity = (AudioPlayerActivity) owner;

        apActivity.finish();
        return;
      default:
        ImagesBookActivity immApActivity = (ImagesBookActivity) owner;
        // Both counters are zeroed together, so completedPages and currentIndex start again from
        // the first page.
        immApActivity.completedPages = 0;
        immApActivity.currentIndex = 0;
        if (immApActivity.dialogBinding != null && immApActivity.dialogBinding.progressView != null) {
          immApActivity.dialogBinding.progressView.setValue((float) 0);
        }

        AnalyticsLogger.cancelAll();
        // String.valueOf turns a null folderPath into the path "null", which normally fails
        // isDirectory, so nothing is deleted.
        File folder = new File(String.valueOf(immApActivity.folderPath));
        if (folder.isDirectory()) {
          immApActivity.deleteRecursively(folder);
        }
        // The dialog is dismissed only if it is showing.
        if (immApActivity.progressDialog != null && immApActivity.progressDialog.isShowing()) {
          immApActivity.progressDialog.dismiss();
        }
      }
  }
}
