package app.jalvivo.ui;

import android.widget.TextView;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import p9.x_2;

import zc.l_2;

/**
 * One object serves three callback interfaces, and target's type depends on which one is used:
 * StringBuilder for b, IslamicBookActivity for d.
 */
public final class PleaseWaitMessageHandler implements i4.e_2, bd.f, p9.d_2 {
    public final Object target;

    public PleaseWaitMessageHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(l_2 node, int i) {
        zc.h_2.E(node, (StringBuilder) this.target);
    }

    @Override
    public void d() {
        // Shows the "please wait" text only when both the dialog binding and its status view
        // exist; otherwise does nothing.
        TextView textView;
        IslamicBookActivity islamicBookActivity = (IslamicBookActivity) this.target;
        String str = IslamicBookActivity.bookFolder;
        DownloadDialogBinding binding = islamicBookActivity.dialogBinding;
        if (binding == null || (textView = binding.statusText) == null) {
            return;
        }
        textView.setText(islamicBookActivity.getString(R.string.pleaseWait));
    }

    @Override
    public Object h(x_2 container) {
        return this.target;
    }

}
