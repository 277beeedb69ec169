/*
 * Closes the current screen on tap; the action code picks which activity type the host is cast to,
 * and code 0 also logs the exit-screen no tap.
 */
package app.ui;

import analytics.AnalyticsLogger;

import android.view.View;

import com.belroTro.eBooks.BackPressActivity;
import com.belroTro.eBooks.audioBooks.AudioBookActivity;
import com.belroTro.eBooks.jalviVo.HadeesDetailActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public DialogClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BackPressActivity backPressActivity = (BackPressActivity) this.host;
                AnalyticsLogger.logEvent("exitScreen_no", "exitScreen_no->click");
                // Unlike the yes path in ActivityClickListener, which calls finishAffinity, this
                // finishes only the exit screen itself.
                backPressActivity.finish();
                return;
            case 1:
                // Code 1 and the default branch differ only in the cast, so a host of the wrong
                // type throws ClassCastException.
                AudioBookActivity audioBookActivity = (AudioBookActivity) this.host;
                audioBookActivity.finish();
                return;
            default:
                HadeesDetailActivity hadeesDetailActivity = (HadeesDetailActivity) this.host;
                hadeesDetailActivity.finish();
                return;
        }
    }

}
