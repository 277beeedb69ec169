/*
 * Handles the end of a book download for one activity and one archive location; all UI state it
 * reads or changes lives on that activity. The failure path shows a retry toast and closes the
 * progress dialog. The completion path refreshes the list and disables the dialog's action button.
 * It then either hands extraction to a background ExtractArchiveTask or, when folderPos is 0,
 * resets and closes the dialog and opens the book list directly.
 */
package app.jalvivo.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import download.DownloadListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Download callbacks for a book archive: dismissDialog runs on failure and refreshBookList on
 * completion.
 */
public final class DownloadCompleteHandler implements DownloadListener {
    public final IslamicBookActivity activity;
    /**
     * Passed on to ExtractArchiveTask, which uses it as the directory that holds bookFolder +
     * ".tar.bz2".
     */
    public final String archiveName;

    public DownloadCompleteHandler(IslamicBookActivity islamicBookActivity, String str) {
        this.activity = islamicBookActivity;
        this.archiveName = str;
    }

    @Override
    public final void dismissDialog() {
        // The toast text is the TryAgain string resource; the dialog is dismissed only when it
        // exists and is showing.
        Toast.makeText(this.activity, "" + this.activity.getString(R.string.TryAgain), Toast.LENGTH_SHORT).show();
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog1 = this.activity.progressDialog;
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshBookList() {
        RecyclerView.Adapter adapter = this.activity.adapter;
        if (adapter != null) {
            // Redraws all rows rather than a single position.
            adapter.notifyDataSetChanged();
        }
        DownloadDialogBinding binding = this.activity.dialogBinding;
        TextView textView2 = binding != null ? binding.actionButton : null;
        if (textView2 != null) {
            // Disabled before either branch below runs, so it stays off while extraction runs or
            // the list opens.
            textView2.setEnabled(false);
        }
        Integer num = this.activity.folderPos;
        // Only a folderPos of exactly 0 skips extraction; null, 1 or any other value launches
        // ExtractArchiveTask.
        if (num == null || num.intValue() != 0) {
            // Unpack the downloaded archive off the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtractArchiveTask(this.activity, this.archiveName, null));
        } else {
            // This is the same reset ExtractionFinishedTask does after an extraction, plus
            // clearing the status text.
            IslamicBookActivity islamicBookActivity = this.activity;
            DownloadDialogBinding progressBinding = islamicBookActivity.dialogBinding;
            if (progressBinding != null) {
                CircleProgressView circleProgressView = progressBinding.progressView;
                if (circleProgressView != null) {
                    circleProgressView.setValue(0L);
                }
            }
            DownloadDialogBinding statusBinding = this.activity.dialogBinding;
            TextView textView3 = statusBinding != null ? statusBinding.statusText : null;
            if (textView3 != null) {
                textView3.setText("");
            }
            Dialog dialog = this.activity.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog1 = this.activity.progressDialog;
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            }
            // Here the list opens only after the dialog is closed; in the extraction branch this
            // happens later, from ExtractionFinishedTask on the main thread, and only after a
            // successful extraction.
            IslamicBookActivity.openBookList(this.activity);
        }
    }
}
