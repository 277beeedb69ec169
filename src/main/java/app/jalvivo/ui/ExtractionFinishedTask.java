/*
 * Main-thread step run after an archive has been extracted: it zeroes the circular progress,
 * closes the progress dialog if it is showing, and opens the book list. It mirrors the folderPos 0
 * branch of DownloadCompleteHandler.refreshBookList but leaves the status text as it was.
 */
package app.jalvivo.ui;

import android.app.Dialog;

import at.grabner.circleprogress.CircleProgressView;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExtractionFinishedTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IslamicBookActivity activity;

    public ExtractionFinishedTask(IslamicBookActivity islamicBookActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = islamicBookActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance tied to its continuation; the activity is the only
        // state carried over.
        return new ExtractionFinishedTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ExtractionFinishedTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value instead of touching the UI.
        ResultKt.throwOnFailure(obj);
        IslamicBookActivity islamicBookActivity2 = this.activity;
        DownloadDialogBinding binding = islamicBookActivity2.dialogBinding;
        if (binding != null) {
            CircleProgressView circleProgressView = binding.progressView;
            if (circleProgressView != null) {
                circleProgressView.setValue(0L);
            }
        }
        Dialog dialog = this.activity.progressDialog;
        // The dialog is dismissed only while showing, so one that is already closed is left alone.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.activity.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        // The book list opens whether or not a dialog was showing.
        IslamicBookActivity.openBookList(this.activity);
        return Unit.INSTANCE;
    }
}
