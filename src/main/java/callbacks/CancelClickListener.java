/*
 * Resets the shared download position and the dialog's progress, cancels the pending work, deletes
 * the partly downloaded book folder and closes the dialog.
 */
package callbacks;

import analytics.AnalyticsLogger;

import android.view.View;

import com.belroTro.eBooks.mediaBooks.MediaBookActivity;

import java.io.File;

/** Cancels a media book's download: counters and circle back to 0, partial folder removed. */
public final class CancelClickListener implements View.OnClickListener {
    public final MediaBookActivity activity;

    public CancelClickListener(MediaBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadedCount = 0;
        // fileIndex is static, so the next download of any book starts again from its first file.
        MediaBookActivity.fileIndex = 0;
        if (activity.dialogBinding != null && activity.dialogBinding.progressView != null) {
            activity.dialogBinding.progressView.setValue(0);
        }
        AnalyticsLogger.cancelAll();
        File folder = new File(String.valueOf(activity.bookDirectory));
        // Checked first, so a folder that was never created is skipped.
        if (folder.isDirectory()) {
            activity.deleteRecursively(folder);
        }
        // Closed only when it is showing, so a second tap does nothing more.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
