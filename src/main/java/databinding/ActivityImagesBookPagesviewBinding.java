/*
 * Holds the four views of the image book pages screen as final fields. The constructor only stores
 * what it is given and looks nothing up, so a null argument stays null in its field. Arguments
 * must come in the order root, hadeesTitle, main, viewPager.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/** View binding of activity_images_book_pagesview, built by ImagesViewActivity from the views it checked. */
public final class ActivityImagesBookPagesviewBinding {
    public final ConstraintLayout root;
    public final ImageView hadeesTitle;
    public final ConstraintLayout main;
    public final ViewPager viewPager;

    public ActivityImagesBookPagesviewBinding(ConstraintLayout root, ImageView hadeesTitle, ConstraintLayout main,
                                              ViewPager viewPager) {
        this.root = root;
        this.hadeesTitle = hadeesTitle;
        this.main = main;
        this.viewPager = viewPager;
    }
}
