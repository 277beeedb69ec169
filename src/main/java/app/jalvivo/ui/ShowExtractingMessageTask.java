/*
 * Coroutine body that shows which archive entry is being extracted. It writes a fixed wait
 * message, followed by the entry's name, into the download dialog's status text.
 */
package app.jalvivo.ui;

import android.widget.TextView;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.apache.commons.compress.archivers.ArchiveEntry;

public final class ShowExtractingMessageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IslamicBookActivity activity;
    /**
     * Only the entry's name is read.
     */
    public final ArchiveEntry entry;

    public ShowExtractingMessageTask(IslamicBookActivity islamicBookActivity, ArchiveEntry archiveEntry, Continuation continuation) {
        super(2, continuation);
        this.activity = islamicBookActivity;
        this.entry = archiveEntry;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new copy for each continuation, carrying the same activity and entry.
        return new ShowExtractingMessageTask(this.activity, this.entry, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowExtractingMessageTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value.
        ResultKt.throwOnFailure(obj);
        DownloadDialogBinding binding = this.activity.dialogBinding;
        // With no binding or status view, nothing is shown; the method still completes normally.
        TextView textView = binding != null ? binding.statusText : null;
        if (textView != null) {
            StringBuilder sb = new StringBuilder("Please wait, files are being extracted. \n ");
            // Example: an entry named "book1/p1.html" shows the message, a line break, then "
            // book1/p1.html" with its leading space.
            sb.append(this.entry.getName());
            textView.setText(sb.toString());
        }
        return Unit.INSTANCE;
    }
}
