/*
 * Pager adapter that builds one centred ImageView per image file, decoding the bitmap each time
 * the pager creates the page and removing the view when the pager drops it.
 */
package app.bookadapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;

/** One page per image file of a book. */
public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<File> pages;

    public ImagePagerAdapter(Context context, ArrayList<File> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is also the key object that instantiateItem returns, so identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // decodeFile returns null for a file it cannot decode, which leaves the page blank.
        page.setImageBitmap(BitmapFactory.decodeFile(pages.get(position).getAbsolutePath()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
