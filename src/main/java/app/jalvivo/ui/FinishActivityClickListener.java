/*
 * View click handler that finishes the owning activity; unlike CloseDialogClickListener, it has no
 * dialog to cancel.
 */
package app.jalvivo.ui;

import android.app.Activity;
import android.view.View;

import com.belroTro.eBooks.jalviVo.HadeesNameAndNoList;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final HadeesNameAndNoList owner;

    public FinishActivityClickListener(HadeesNameAndNoList hadeesNameAndNoList) {
        this.owner = hadeesNameAndNoList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.owner;
        Integer num = HadeesNameAndNoList.cachedPosition;
        // finish() only requests the close; the activity goes away after this handler returns.
        activity.finish();
    }
}
