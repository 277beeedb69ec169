/*
 * Pager adapter that builds each page as a vertical layout: the image from the book folder on top
 * and the label text beneath it. The pages are built from two parallel lists read at the same
 * position, and each page is removed when the pager drops it.
 */
package app.bookadapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per line of a media book's timing file: the image that the line's second field names
 * in the book folder, and the line's label as its text.
 */
public final class MediaPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<String> labels, images;
    public final String bookDirPath;

    public MediaPagerAdapter(Context context, ArrayList<String> labels, ArrayList<String> images, String bookDirPath) {
        this.context = context;
        this.labels = labels;
        this.images = images;
        this.bookDirPath = bookDirPath;
    }

    @Override
    public int getCount() {
        // The count comes from labels, so images must hold at least as many entries, or the lookup
        // below throws for the extra positions.
        return labels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        // The name is trimmed of the spaces around the field and resolved against the book folder,
        // so for example " 003.png" becomes bookDirPath/003.png.
        image.setImageBitmap(BitmapFactory.decodeFile(new File(bookDirPath, images.get(position).trim()).getPath()));
        // A height of 0 with weight 1 gives the image all the height left after the text.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // A single-argument setTextSize is read in scaled pixels.
        text.setTextSize(22);
        text.setText(labels.get(position));
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
