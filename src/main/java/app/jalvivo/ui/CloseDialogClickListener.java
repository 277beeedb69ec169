/*
 * On a dialog button click, finishes the owning activity and then cancels the dialog itself.
 */
package app.jalvivo.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.belroTro.eBooks.jalviVo.HadeesNameAndNoList;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    public final HadeesNameAndNoList owner;

    public CloseDialogClickListener(HadeesNameAndNoList hadeesNameAndNoList) {
        this.owner = hadeesNameAndNoList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.owner;
        Integer num = HadeesNameAndNoList.cachedPosition;
        // finish() only asks the activity to close, so the dialog cancel on the next line still
        // runs.
        activity.finish();
        dialogInterface.cancel();
    }
}
