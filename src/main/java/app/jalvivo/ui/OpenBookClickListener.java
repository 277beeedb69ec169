/*
 * Dialog button that moves from the owner list screen to IslamicBookActivity for the owner's
 * folder. The folder is passed both through static fields and as the "folderName" intent extra;
 * the owner then finishes and the dialog is cancelled.
 */
package app.jalvivo.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.belroTro.eBooks.jalviVo.HadeesNameAndNoList;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

public final class OpenBookClickListener implements DialogInterface.OnClickListener {

    public final HadeesNameAndNoList owner;

    public OpenBookClickListener(HadeesNameAndNoList hadeesNameAndNoList) {
        this.owner = hadeesNameAndNoList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HadeesNameAndNoList hadeesNameAndNoList = this.owner;
        Integer num = HadeesNameAndNoList.cachedPosition;
        // These statics are written before startActivity, so they already hold these values when
        // the new activity is launched.
        HadeesNameAndNoList.cachedPosition = 1;
        IslamicBookActivity.bookFolder = hadeesNameAndNoList.folderName;
        IslamicBookActivity.savedPosition = hadeesNameAndNoList.folderPos;
        Intent intent = new Intent(hadeesNameAndNoList, IslamicBookActivity.class);
        intent.putExtra("folderName", hadeesNameAndNoList.folderName);
        hadeesNameAndNoList.startActivity(intent);
        hadeesNameAndNoList.finish();
        dialogInterface.cancel();
    }
}
