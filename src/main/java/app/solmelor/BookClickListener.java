/*
 * Click handler shared by two screens through kind: kind 0 reloads the book list of an
 * AudioBooksIndexActivity, and any other kind closes an IslamicBookActivity.
 */
package app.solmelor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belroTro.eBooks.audioBooks.AudioBooksIndexActivity;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

public final class BookClickListener implements View.OnClickListener {
    public final AppCompatActivity owner;
    public final int kind;

    public BookClickListener(AppCompatActivity owner1, int kind1) {
        kind = kind1;
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        // The owner must be the activity type its kind expects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                AudioBooksIndexActivity qInstance = (AudioBooksIndexActivity) owner;
                qInstance.reloadBooks();
                return;
            default:
                IslamicBookActivity iBookActivity = (IslamicBookActivity) owner;
                iBookActivity.finish();
        }
    }
}
