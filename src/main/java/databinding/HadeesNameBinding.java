/*
 * Inflates activity_hadees_name and binds its title, the hadith list and the back button. There is
 * no getRoot(), so callers read the public rootView field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belroTro.eBooks.R;

/** View binding of activity_hadees_name, a volume's hadith list. */
public final class HadeesNameBinding {
    public final ConstraintLayout rootView;
    public final TextView textViewTitle;
    public final RecyclerView hadeesNamesNo;
    public final ImageButton back;

    private HadeesNameBinding(View root) {
        // The cast throws unless the layout's root is a ConstraintLayout; a missing id leaves that
        // field null.
        rootView = (ConstraintLayout) root;
        textViewTitle = root.findViewById(R.id.textViewTitle);
        hadeesNamesNo = root.findViewById(R.id.hadeesNamesNo);
        back = root.findViewById(R.id.back);
    }

    public static HadeesNameBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so rootView stays detached until the caller attaches it.
        return new HadeesNameBinding(inflater.inflate(R.layout.activity_hadees_name, null, false));
    }
}
