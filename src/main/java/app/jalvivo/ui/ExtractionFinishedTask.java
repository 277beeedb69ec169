package app.jalvivo.ui;

import android.app.Dialog;

import androidx.lifecycle.q_2;

import at.grabner.circleprogress.CircleProgressView;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import mb.p;

import vb.a0_2;

/**
 * Runs after a successful extraction. It resets the progress to 0, dismisses the dialog if it is
 * showing, then opens the book list. These are the same steps as the folderPos 0 path in
 * DownloadCompleteHandler, except that the status text is not cleared.
 */
public final class ExtractionFinishedTask extends hb.h_2 implements p {
    public final IslamicBookActivity activity;

    public ExtractionFinishedTask(IslamicBookActivity islamicBookActivity, fb.d_2 continuation) {
        super(2, continuation);
        this.activity = islamicBookActivity;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new ExtractionFinishedTask(this.activity, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ExtractionFinishedTask) create((a0_2) obj, (fb.d_2) obj2)).invokeSuspend(db.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.s(obj);
        IslamicBookActivity islamicBookActivity2 = this.activity;
        DownloadDialogBinding binding = islamicBookActivity2.dialogBinding;
        if (binding != null) {
            CircleProgressView circleProgressView = binding.progressView;
            if (circleProgressView != null) {
                circleProgressView.setValue(0L);
            }
        }
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.activity.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        // Called last, so the dialog is already closed when the list opens.
        IslamicBookActivity.openBookList(this.activity);
        return db.h_2.a;
    }
}
