/*
 * Shows the downloaded pages of one image book in a ViewPager, opened at the page that matches a
 * chosen index entry. onCreate binds the layout by hand, reads "folderName", "IndexPos" and
 * "folderPos" from the intent, and uses folderPos to choose a page-name array from TrackTitles and
 * a page count. Each page is looked up as its name plus ".jpg" in the book folder. The pager
 * adapter is attached only when no page is missing, and the start position comes from the book's
 * index-page array.
 */
package com.belroTro.eBooks.imagesBooks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.belroTro.eBooks.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.bookadapter.ImagePagerAdapter;

import data.TrackTitles;

import databinding.ActivityImagesBookPagesviewBinding;

public final class ImagesViewActivity extends AppCompatActivity {
  public ActivityImagesBookPagesviewBinding binding;
  public String folderName, folderPath;
  public Integer indexPos, folderPos;
  public int pageCount;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Views are checked in the order hadeesTitle, main, viewPager, and missingViewId follows the
    // first one not found so the exception names it; a missing earlier view stops the lookup and
    // leaves viewPager null.
    LayoutInflater layoutInflater = getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.activity_images_book_pagesview, null, false);
    int missingViewId = R.id.hadeesTitle;
    ImageView hadeesTitle = ViewBindings.findChildViewById(view, R.id.hadeesTitle);
    ConstraintLayout main = null;
    ViewPager viewPager = null;
    if (hadeesTitle != null) {
      missingViewId = R.id.main;
      main = ViewBindings.findChildViewById(view, R.id.main);
      if (main != null) {
        missingViewId = R.id.viewPager;
        viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
      }
    }
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }
    // The inflated root is cast to ConstraintLayout, so the layout's root element must be one.
    this.binding = new ActivityImagesBookPagesviewBinding((ConstraintLayout) view, hadeesTitle, main, viewPager);

    setContentView(this.binding.root);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      folderName = extras.getString("folderName");
      // Bundle.getInt returns 0 when a key is absent, so a missing "IndexPos" or "folderPos" falls
      // back to the first entry or the first book.
      indexPos = extras.getInt("IndexPos");
      folderPos =  extras.getInt("folderPos");
    }
    // Same folder layout as ImagesBookActivity.onItemClick uses for downloads, so pages are read
    // from where they were saved.
    String user_Folder = getExternalFilesDir(null) + File.separator + ".IslamicBookData";
    folderPath = user_Folder + File.separator + folderName;


    // pageCount is the last array index read: the loops run from 0 to pageCount inclusive, so 32
    // gives 33 lookups.
    if(folderPos != null && folderPos == 0){
      pageCount = 32;
    }
    else if(folderPos != null && folderPos == 1){
      pageCount = 62;
    }
    else if(folderPos != null && folderPos == 2){
      pageCount = 37;
    }
    else if(folderPos != null && folderPos == 3){
      pageCount = 61;
    }
    ArrayList<File> tracks = new ArrayList<>();
    // Holds the indexes, as text, of pages whose file is absent, while tracks keeps the found
    // files in array order.
    ArrayList<String> missingPages = new ArrayList<>();
    if(folderPos != null && folderPos == 0){
      // Example: if hajjUmrahPages[5] plus ".jpg" is not in folderPath, "5" is added to
      // missingPages and that page is left out of tracks.
      for (int i = 0; i <= pageCount; i++) {
        String trackPath = null;
        // Check if the file exists before adding it to the list
        if (new File(folderPath, TrackTitles.hajjUmrahPages[i] + ".jpg").exists()) {

          trackPath = TrackTitles.hajjUmrahPages[i] + ".jpg";
          tracks.add(new File(folderPath, trackPath));
        }
        else{
          missingPages.add(String.valueOf(i));
        }
      }
    }

    else if(folderPos != null && folderPos == 1){
      for (int i = 0; i <= pageCount; i++) {
        String trackPath = null;
        // Check if the file exists before adding it to the list
        if (new File(folderPath, TrackTitles.hisnulMuslimPages[i] + ".jpg").exists()) {

          trackPath = TrackTitles.hisnulMuslimPages[i] + ".jpg";
          tracks.add(new File(folderPath, trackPath));
        }
        else{
          missingPages.add(String.valueOf(i));
        }
      }
    }
    else if(folderPos != null && folderPos == 2){
      for (int i = 0; i <= pageCount; i++) {
        String trackPath = null;
        // Check if the file exists before adding it to the list
        if (new File(folderPath, TrackTitles.noraniQaidaPages[i] + ".jpg").exists()) {

          trackPath = TrackTitles.noraniQaidaPages[i] + ".jpg";
          tracks.add(new File(folderPath, trackPath));
        }
        else{
          missingPages.add(String.valueOf(i));
        }
      }
    }
    else if(folderPos != null && folderPos == 3){
      for (int i = 0; i <= pageCount; i++) {
        String trackPath = null;
        // Check if the file exists before adding it to the list
        if (new File(folderPath, TrackTitles.hadisQudsiaPages[i] + ".jpg").exists()) {

          trackPath = TrackTitles.hadisQudsiaPages[i] + ".jpg";
          tracks.add(new File(folderPath, trackPath));
        }
        else{
          missingPages.add(String.valueOf(i));
        }
      }
    }

    // A single missing page leaves the pager without an adapter, so no pages are displayed.
    if(missingPages.size() <= 0) {
      if (binding != null && binding.viewPager != null) {
        binding.viewPager.setAdapter(new ImagePagerAdapter(this, tracks));
      }
    }

    // indexPos selects an entry in the book's index-page array, and that entry is the pager
    // position to open.
    if(folderPos != null && folderPos == 0){
      if(binding != null && binding.viewPager != null){
        binding.viewPager.setCurrentItem(TrackTitles.hajjUmrahIndexPages[indexPos]);
      }
    }
    else if( folderPos != null && folderPos == 1){
      if(binding != null && binding.viewPager != null){
        binding.viewPager.setCurrentItem(TrackTitles.hisnulMuslimIndexPages[indexPos]);
      }

    }
    else if( folderPos != null && folderPos == 2){
        if(binding != null && binding.viewPager != null){
          binding.viewPager.setCurrentItem(TrackTitles.noraniQaidaIndexPages[indexPos]);
        }

    }
    else if(folderPos != null && folderPos == 3){
        if(binding != null && binding.viewPager != null){
          binding.viewPager.setCurrentItem(TrackTitles.hadisQudsiaIndexPages[indexPos]);
        }
    }



  }
}
