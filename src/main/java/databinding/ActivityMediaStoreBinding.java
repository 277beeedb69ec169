/*
 * Carries the media store screen's seek bar, pager and four buttons as final fields. They are
 * filled only from constructor arguments; nothing is looked up here.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/** View binding of activity_media_store, built by ActivityMediaBookStoreView from the views it checked. */
public final class ActivityMediaStoreBinding {
    public final ConstraintLayout root;
    public final SeekBar seekBar;
    public final ImageButton back;
    public final ImageView backButton, pauseButton, replayButton;
    public final ViewPager pager;

    /**
     * The argument order differs from the field order: pager comes before pauseButton and
     * replayButton. Because the three ImageView parameters share a type, a swapped argument still
     * compiles but binds the wrong view.
     */
    public ActivityMediaStoreBinding(ConstraintLayout root, SeekBar seekBar, ImageButton back, ImageView backButton,
                                     ViewPager pager, ImageView pauseButton, ImageView replayButton) {
        this.root = root;
        this.seekBar = seekBar;
        this.back = back;
        this.backButton = backButton;
        this.pager = pager;
        this.pauseButton = pauseButton;
        this.replayButton = replayButton;
    }
}
