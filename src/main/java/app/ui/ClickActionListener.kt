/*
 * Handles clicks for two screens chosen by an integer code. Code 0 logs an analytics event and
 * runs the shared privacy action on the host. Any other code copies the host's Arabic and English
 * detail text to the clipboard and shows a short toast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belroTro.eBooks.PrivacyActivity
import com.belroTro.eBooks.jalviVo.HadeesDetailActivity
import analytics.AnalyticsLogger
import helpers.ActivityActions

/**
 * Click listener shared by several screens; [hostMethodRef] selects the action run on [host].
 */
class ClickActionListener(
    @JvmField val host: AppCompatActivity,
    @JvmField val hostMethodRef: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (hostMethodRef) {
            0 -> {
                // Code 0 requires a PrivacyActivity host; any other host makes this cast throw
                // ClassCastException.
                val activity = host as PrivacyActivity
                AnalyticsLogger.logEvent("privacyScreen_textPrivacy", "privacyScreen_textPrivacy->click")
                ActivityActions.perform(activity)
            }
            else -> {
                // Every nonzero code lands here, so the host must be a HadeesDetailActivity or the
                // cast fails.
                val activity = host as HadeesDetailActivity
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("label", activity.arabicDetail + "\n \n" + activity.englishDetail + " ")
                )
                Toast.makeText(activity, "Copied to ClipBoard", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
