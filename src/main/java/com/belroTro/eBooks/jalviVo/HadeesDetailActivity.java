/*
 * Builds the hadith detail screen in onCreate by inflating the layout, looking up each required
 * child view and wrapping them in a HadeesDetailBinding before setting the content view. The
 * strings it shows come from intent extras, are kept in the four String fields, and are then
 * written into the bound text views. The sub-book title and the Arabic text are switched to
 * MainActivity.quranTypeface. The back, share and copy buttons each get a listener built with this
 * activity. If a required view is missing from the layout, onCreate throws a NullPointerException
 * that names that view's resource id.
 */
package com.belroTro.eBooks.jalviVo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.HadeesDetailBinding;

import com.belroTro.eBooks.MainActivity;
import com.belroTro.eBooks.R;

import app.ui.ActionClickListener;
import app.ui.ClickActionListener;
import app.ui.DialogClickListener;

/**
 * Shows one hadith: its title, Arabic text, English text and sub-book name, all read from intent
 * extras in the form HadeesNameAndNoList.onItemClick puts them.
 */
public final class HadeesDetailActivity extends AppCompatActivity {
   public static final int DEFAULT_POSITION = 0;
   /**
    * Created once in onCreate from the root ConstraintLayout and the seven looked-up child views;
    * every later view access in onCreate goes through it.
    */
   public HadeesDetailBinding binding;
   /**
    * Set from the "hadeesEnglishTitle" extra, which the list screen fills with the clicked row's
    * reference text; null when the extra is absent or before extras are read.
    */
   public String englishTitle;
   /**
    * Set from the "hadeesEnglishDetail" extra and shown in textEnglishDetail.
    */
   public String englishDetail;
   /**
    * Set from the "hadeesArabicDetail" extra and shown in textArabicDetail with the Quran
    * typeface.
    */
   public String arabicDetail;
   /**
    * Set from the "subBookName" extra and shown in textSubBookTitle, also with the Quran typeface.
    */
   public String subBookName;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and attachToRoot false, so the root comes back detached and is
      // attached by setContentView below. The root must be a ConstraintLayout for the cast further
      // down to succeed.
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_hadees_detail, null, false);
      // Each required child view is looked up in turn; the id of the first missing one is reported
      int missingId = R.id.back;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, and a null is what sends control out of the nesting to the throw at the end.
      ImageButton back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back != null) {
         // constraintTop is only checked for presence and is not passed to the binding.
         missingId = R.id.constraintTop;
         if (ViewBindings.findChildViewById(rootView, R.id.constraintTop) != null) {
            missingId = R.id.copy;
            ImageButton copy = ViewBindings.findChildViewById(rootView, R.id.copy);
            if (copy != null) {
               missingId = R.id.share;
               ImageButton share = ViewBindings.findChildViewById(rootView, R.id.share);
               if (share != null) {
                  missingId = R.id.textArabicDetail;
                  TextView textArabicDetail = ViewBindings.findChildViewById(rootView, R.id.textArabicDetail);
                  if (textArabicDetail != null) {
                     missingId = R.id.textEnglishDetail;
                     TextView textEnglishDetail = ViewBindings.findChildViewById(rootView, R.id.textEnglishDetail);
                     if (textEnglishDetail != null) {
                        missingId = R.id.textEnglishTitle;
                        TextView textEnglishTitle = ViewBindings.findChildViewById(rootView, R.id.textEnglishTitle);
                        if (textEnglishTitle != null) {
                           missingId = R.id.textSubBookTitle;
                           TextView textSubBookTitle = ViewBindings.findChildViewById(rootView, R.id.textSubBookTitle);
                           if (textSubBookTitle != null) {
                              // Reached only when all seven lookups succeeded.
                              ConstraintLayout layout = (ConstraintLayout) rootView;
                              this.binding = new HadeesDetailBinding(layout, back, copy, share, textArabicDetail,
                                      textEnglishDetail, textEnglishTitle, textSubBookTitle);
                              // The content view is set before extras are read, so without extras
                              // the screen still appears, with the layout's own text and no button
                              // listeners.
                              this.setContentView(layout);
                              // getExtras returns null when the intent carries no extras, and the
                              // whole filling block is then skipped.
                              Bundle extras = this.getIntent().getExtras();
                              if (extras != null) {
                                 extras.getString("folderName");
                                 // getString returns null for an absent key; TextView.setText
                                 // treats null as empty text.
                                 this.englishTitle = extras.getString("hadeesEnglishTitle");
                                 this.englishDetail = extras.getString("hadeesEnglishDetail");
                                 this.arabicDetail = extras.getString("hadeesArabicDetail");
                                 this.subBookName = extras.getString("subBookName");
                                 extras.getInt("folderPos");
                                 extras.getInt("VolumePosition");
                                 extras.getInt("checkChapNamePos");
                                 extras.getInt("checkChapNamePos");

                                 // binding was assigned just above on this same path, so each of
                                 // these null checks finds it set and every view is filled.
                                 HadeesDetailBinding detailBinding = this.binding;
                                 TextView textView;
                                 if (detailBinding != null) {
                                    textView = detailBinding.textEnglishTitle;
                                 } else {
                                    textView = null;
                                 }

                                 if (textView != null) {
                                    textView.setText(this.englishTitle);
                                 }

                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    textView = detailBinding.textArabicDetail;
                                 } else {
                                    textView = null;
                                 }

                                 if (textView != null) {
                                    textView.setText(this.arabicDetail);
                                 }

                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    textView = detailBinding.textEnglishDetail;
                                 } else {
                                    textView = null;
                                 }

                                 if (textView != null) {
                                    textView.setText(this.englishDetail);
                                 }

                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    textView = detailBinding.textSubBookTitle;
                                 } else {
                                    textView = null;
                                 }

                                 if (textView != null) {
                                    textView.setText(this.subBookName);
                                 }

                                 // Only the sub-book title and the Arabic detail get
                                 // quranTypeface; the English title and detail keep the typeface
                                 // from the layout.
                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    textView = detailBinding.textSubBookTitle;
                                 } else {
                                    textView = null;
                                 }

                                 if (textView != null) {
                                    textView.setTypeface(MainActivity.quranTypeface);
                                 }

                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    textView = detailBinding.textArabicDetail;
                                 } else {
                                    textView = null;
                                 }

                                 if (textView != null) {
                                    textView.setTypeface(MainActivity.quranTypeface);
                                 }

                                 detailBinding = this.binding;
                                 View clickTarget;
                                 if (detailBinding != null) {
                                    clickTarget = detailBinding.back;
                                 } else {
                                    clickTarget = null;
                                 }

                                 if (clickTarget != null) {
                                    // Each button gets a separate listener object holding this
                                    // activity and an integer argument: 2 for back, 2 for share, 1
                                    // for copy.
                                    clickTarget.setOnClickListener(new DialogClickListener(this, 2));
                                 }

                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    clickTarget = detailBinding.share;
                                 } else {
                                    clickTarget = null;
                                 }

                                 if (clickTarget != null) {
                                    clickTarget.setOnClickListener(new ActionClickListener(this, 2));
                                 }

                                 detailBinding = this.binding;
                                 if (detailBinding != null) {
                                    clickTarget = detailBinding.copy;
                                 } else {
                                    clickTarget = null;
                                 }

                                 if (clickTarget != null) {
                                    clickTarget.setOnClickListener(new ClickActionListener(this, 1));
                                 }
                              }
                              // Returns whether or not extras were present; only a failed view
                              // lookup falls through to the throw.
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Example: if R.id.copy is absent, missingId already holds R.id.copy when its lookup returns
      // null, so the message ends with the resource name getResourceName gives for it, in the form
      // package:id/copy.
      throw new NullPointerException(
              "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
   }
}
