/*
 * Inflates activity_privacy and exposes its text, the privacy and ad frames and the start button.
 * The tests read adContainer and privacyLayout directly to check ad visibility.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroTro.eBooks.R;

/** View binding of activity_privacy. */
public final class ActivityPrivacyBinding {
    public final LinearLayout root;
    public final TextView privacyText;
    public final FrameLayout privacyLayout;
    public final FrameLayout adContainer;
    public final Button startButton;

    private ActivityPrivacyBinding(View root) {
        // The root must be a LinearLayout or the cast throws; any id that doesn't match leaves its
        // field null.
        this.root = (LinearLayout) root;
        privacyText = root.findViewById(R.id.privacyText);
        privacyLayout = root.findViewById(R.id.privacyLayout);
        adContainer = root.findViewById(R.id.adContainer);
        startButton = root.findViewById(R.id.startButton);
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent; getRoot() returns what the caller attaches.
        return new ActivityPrivacyBinding(inflater.inflate(R.layout.activity_privacy, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
