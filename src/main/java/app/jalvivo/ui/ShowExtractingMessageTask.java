package app.jalvivo.ui;

import android.widget.TextView;

import androidx.lifecycle.q_2;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import mb.p;

import vb.a0_2;

/**
 * Coroutine that shows the name of the entry being extracted in the dialog's status text. It does
 * nothing if the binding or the view is absent.
 */
public final class ShowExtractingMessageTask extends hb.h_2 implements p {
    public final IslamicBookActivity activity;
    public final qc.a_2 entry;

    public ShowExtractingMessageTask(IslamicBookActivity islamicBookActivity, qc.a_2 archiveEntry, fb.d_2 continuation) {
        super(2, continuation);
        this.activity = islamicBookActivity;
        this.entry = archiveEntry;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new ShowExtractingMessageTask(this.activity, this.entry, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ShowExtractingMessageTask) create((a0_2) obj, (fb.d_2) obj2)).invokeSuspend(db.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.s(obj);
        DownloadDialogBinding binding = this.activity.dialogBinding;
        TextView textView = binding != null ? binding.statusText : null;
        if (textView != null) {
            // The entry name follows on a new line after the fixed message.
            StringBuilder sb = new StringBuilder("Please wait, files are being extracted. \n ");
            sb.append(this.entry.getName());
            textView.setText(sb.toString());
        }
        return db.h_2.a;
    }
}
