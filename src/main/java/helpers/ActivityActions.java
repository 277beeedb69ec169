package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belroTro.eBooks.R;

/** Actions a screen hands off to another app. */
public final class ActivityActions {
    /** Opens the privacy policy page in the browser. */
    public static void perform(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.TryAgain), Toast.LENGTH_SHORT).show();
        }
    }
}
