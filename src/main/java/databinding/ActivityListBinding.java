/*
 * Inflates activity_list and keeps its root, title, list and back button. The list activities call
 * inflate, pass getRoot() to setContentView and then fill these views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belroTro.eBooks.R;

/** View binding of activity_list, the screen of every book list. */
public final class ActivityListBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ImageButton backButton;

    private ActivityListBinding(View root) {
        // The cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException; any child id absent from the layout leaves its field null.
        this.root = (ConstraintLayout) root;
        titleText = root.findViewById(R.id.titleText);
        recyclerView = root.findViewById(R.id.recyclerView);
        backButton = root.findViewById(R.id.backButton);
    }

    public static ActivityListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached, and the caller attaches it, as
        // setContentView does.
        return new ActivityListBinding(inflater.inflate(R.layout.activity_list, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
