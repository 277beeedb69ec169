/*
 * Routes a tap to one of three screen exits by the action code: 0 logs the exit-screen yes tap and
 * closes the app's task, 1 hands off to the book list's own back handling, and any other value
 * finishes the media book screen.
 */
package app.ui;

import analytics.AnalyticsLogger;

import android.view.View;

import com.belroTro.eBooks.BackPressActivity;
import com.belroTro.eBooks.jalviVo.BookAndParaNameListActivity;
import com.belroTro.eBooks.mediaBooks.MediaBookActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public ActivityClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BackPressActivity backPressActivity = (BackPressActivity) this.host;
                AnalyticsLogger.logEvent("exitScreen_yes", "exitScreen_yes->click");
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, not just this screen.
                backPressActivity.finishAffinity();
                return;
            case 1:
                BookAndParaNameListActivity bookListActivity = (BookAndParaNameListActivity) this.host;
                bookListActivity.handleBackClick();
                return;
            default:
                MediaBookActivity mediaBookActivity = (MediaBookActivity) this.host;
                mediaBookActivity.finish();
                return;
        }
    }

}
