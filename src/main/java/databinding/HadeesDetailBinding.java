/*
 * Groups the hadith detail screen's three image buttons and four text views as final fields, with
 * getRoot() for setContentView. It looks nothing up and only stores the views handed to its
 * constructor.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_hadees_detail, built by HadeesDetailActivity from the views it checked. */
public final class HadeesDetailBinding {
    public final ConstraintLayout root;
    public final ImageButton back, copy, share;
    public final TextView textArabicDetail, textEnglishDetail, textEnglishTitle, textSubBookTitle;

    /**
     * The seven parameters after root form two runs of one type each: three ImageButtons, then
     * four TextViews. They must come in exactly this order, because a swap within a run compiles
     * but binds the wrong view.
     */
    public HadeesDetailBinding(ConstraintLayout root, ImageButton back, ImageButton copy, ImageButton share,
                               TextView textArabicDetail, TextView textEnglishDetail, TextView textEnglishTitle,
                               TextView textSubBookTitle) {
        this.root = root;
        this.back = back;
        this.copy = copy;
        this.share = share;
        this.textArabicDetail = textArabicDetail;
        this.textEnglishDetail = textEnglishDetail;
        this.textEnglishTitle = textEnglishTitle;
        this.textSubBookTitle = textSubBookTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
