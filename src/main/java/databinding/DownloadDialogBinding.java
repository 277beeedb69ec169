/*
 * Inflates download_dialog and binds the circular progress view, the status text, a TextView used
 * as the action button, the cancel button and an ad frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.belroTro.eBooks.R;

/** View binding of download_dialog, the progress dialog of every book list. */
public final class DownloadDialogBinding {
    public final ConstraintLayout root;
    public final CircleProgressView progressView;
    public final TextView statusText;
    public final TextView actionButton;
    public final ImageButton cancelButton;
    public final FrameLayout adContainer;

    private DownloadDialogBinding(View root) {
        // The root must be a ConstraintLayout; findViewById returns null for any id the layout
        // lacks, so that field would be null.
        this.root = (ConstraintLayout) root;
        progressView = root.findViewById(R.id.progressView);
        statusText = root.findViewById(R.id.statusText);
        actionButton = root.findViewById(R.id.actionButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static DownloadDialogBinding inflate(LayoutInflater inflater) {
        // Returns a detached view tree; nothing is attached until the caller uses getRoot().
        return new DownloadDialogBinding(inflater.inflate(R.layout.download_dialog, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
