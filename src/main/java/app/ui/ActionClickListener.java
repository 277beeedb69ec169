/*
 * Handles three different taps, picked by an action code given at construction: leaving the
 * privacy screen for the main screen, cancelling an audio book download, and sharing a hadith's
 * text. The host is stored as a plain AppCompatActivity and cast to the activity type each branch
 * expects only when clicked, so each listener must be built with the host that matches its code.
 */
package app.ui;

import analytics.AnalyticsLogger;
import databinding.DownloadDialogBinding;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import com.belroTro.eBooks.MainActivity;
import com.belroTro.eBooks.PrivacyActivity;
import com.belroTro.eBooks.audioBooks.AudioBookActivity;
import com.belroTro.eBooks.jalviVo.HadeesDetailActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the privacy screen, 1 for the audio download cancel,
     * any other value for sharing.
     */
    public final int action;
    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.host;
                AnalyticsLogger.logEvent("privacyScreen_startButton", "privacyScreen_startButton->click");
                privacyActivity.startActivity(new Intent(privacyActivity, MainActivity.class));
                // Records that the privacy screen was passed by storing "nextActivity" under
                // "splash"; apply() writes to disk in the background.
                SharedPreferences.Editor edit = privacyActivity.getSharedPreferences("MyPrefsFileSplash", 0).edit();
                edit.putString("splash", "nextActivity");
                edit.apply();
                // Finishing after starting MainActivity removes the privacy screen from the back
                // stack.
                privacyActivity.finish();
                return;
            case 1:
                AudioBookActivity audioBookActivity = (AudioBookActivity) this.host;
                // Resets the activity's two download counters and, when the dialog binding and its
                // progress view both exist, sets the circle progress back to 0.
                audioBookActivity.progressIndex = 0;
                audioBookActivity.currentIndex = 0;
                DownloadDialogBinding binding = audioBookActivity.dialogBinding;
                CircleProgressView circleProgressView;
                if (!(binding == null || (circleProgressView = binding.progressView) == null)) {
                    circleProgressView.setValue(0);
                }
                AnalyticsLogger.cancelAll();
                Dialog dialog = audioBookActivity.downloadDialog;
                boolean isShowing = false;
                if (dialog != null && dialog.isShowing()) {
                    isShowing = true;
                }
                if (isShowing) {
                    Dialog dialog2 = audioBookActivity.downloadDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // String.valueOf turns a null bookDirPath into the text "null" instead of
                // throwing; deletion runs only when the path is an existing directory.
                File file = new File(String.valueOf(audioBookActivity.bookDirPath));
                if (file.isDirectory()) {
                    audioBookActivity.deleteRecursively(file);
                    return;
                }
                return;
            default:
                HadeesDetailActivity hadeesDetailActivity = (HadeesDetailActivity) this.host;
                // Shares the Arabic text, a blank line, then the English text as plain text
                // through a SEND intent, e.g. "A\n \nB" for details A and B.
                String shareText = hadeesDetailActivity.arabicDetail + "\n \n" + hadeesDetailActivity.englishDetail;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                hadeesDetailActivity.startActivity(intent);
                return;
        }
    }

}
