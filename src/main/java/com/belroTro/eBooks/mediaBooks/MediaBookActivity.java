/*
 * Shows a three-column grid of five media books and makes sure a tapped book's files are on the
 * device before opening it in ActivityMediaBookStoreView. onCreate builds the grid, the Retrofit
 * service and the ads manager. onItemClick picks the book's folder and required file count, then
 * either opens the viewer at once or requests the server file list and shows a progress dialog.
 * downloadNext works through `items` at the static `fileIndex`, queues one download and updates
 * the dialog. Past the last item it resets the counters, closes the dialog, opens the viewer and
 * may show an interstitial.
 */
package com.belroTro.eBooks.mediaBooks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.FullScreenAds;
import app.ads.NativeAdsManager;
import app.bookadapter.IconListAdapter;
import app.jalvivo.ui.CompositeCallbackHandler;
import app.jalvivo.ui.NativeAdCallback;
import app.ui.ActivityClickListener;

import listener.ItemClickListener;

import callbacks.CancelClickListener;
import callbacks.CategoriesCallback;
import callbacks.DownloadCallback;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.api.BaseAPI;
import com.belroTro.eBooks.api.JSONExternalArray;
import com.belroTro.eBooks.api.Model;
import com.belroTro.eBooks.api.MyAPIService;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;

import app.downloader.DownloadRequest;
import app.downloader.RequestBuilder;

import downloadlisteners.DownloadStartListener;

import retrofit2.Call;
import retrofit2.Retrofit;

import adcallbacks.DownloadListener;

import databinding.DownloadDialogBinding;
import databinding.ActivityListBinding;

public final class MediaBookActivity extends AppCompatActivity implements ItemClickListener, DownloadListener {
  /**
   * Grid position indexes this array, bookIcons and the file-count switch in onItemClick, so their
   * orders must match; each name is also the folder name on disk and in the server URL.
   */
  public String[] bookNames = new String[]{
      "AllahNames",
      "Adhan_Media_Book",
      "Surah_Rehman_media_book",
      "Ayat_ul_Kursi",
      "Surah_Yaseen"
  };

  public static final int EMPTY_INDEX = 0;
  public Integer[] bookIcons = new Integer[]{ R.drawable.names_of_allah, R.drawable.adhan, R.drawable.surah_rehman, R.drawable.ayat_ul_kursi, R.drawable.surah_yaseen };

  public ActivityListBinding binding;
  public String folderName;
  /**
   * Minimum number of entries the book folder must hold to count as fully downloaded; it is also
   * passed to the viewer.
   */
  public Integer fileSize;
  public IconListAdapter adapter;
  public AdsManager adManager;
  public Call<JSONExternalArray> categoriesCall;
  public MyAPIService apiService;
  /**
   * Static, so the position of the next file in `items` is shared by every instance and survives
   * the activity; downloadNext resets it to 0 after the last file.
   */
  public static int fileIndex;
  public List<Model> items;
  /**
   * Files started so far, including the current one; the dialog's percentage is computed from it.
   */
  public int downloadedCount;
  public Dialog progressDialog;
  public DownloadDialogBinding dialogBinding;
  public String downloadUrl, bookDirectory;

  /**
   * Deletes children before their parent, because a directory can only be removed once it is
   * empty.
   */
  public final void deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      for (File child : files) {
        deleteRecursively(child);
      }
    }
    file.delete();
  }

  // Downloads the next file of the current book; once all are done, opens the book.
  public final void downloadNext() {
    // `items` must already be filled before this is called, since both branches depend on its
    // size.
    if (fileIndex < this.items.size()) {
      // Example: folderName "Surah_Yaseen" and an item whose string is "a.mp3" give BASE_URL +
      // "media_books/Surah_Yaseen/a.mp3"; File.separator is "/" on Android.
      this.downloadUrl = BaseAPI.INSTANCE.getBASE_URL() + "media_books/" + this.folderName + File.separator + this.items.get(this.fileIndex);

      // The file is saved in bookDirectory under the item's string form, so local names match
      // server names.
      DownloadRequest requestInfo = new DownloadRequest(this.downloadUrl, this.bookDirectory, this.items.get(this.fileIndex).toString());

      RequestBuilder downloader = new RequestBuilder(requestInfo);

      downloader.stopListener = new CompositeCallbackHandler();

      downloader.cancelListener = new CompositeCallbackHandler();

      downloader.startListener = new DownloadStartListener();

      downloader.progressListener = new DownloadStartListener();

      // enqueue returns before the transfer ends, so the status and progress below describe the
      // file just started, not a finished one.
      downloader.enqueue(new DownloadCallback(this));

      this.downloadedCount = fileIndex + 1;
      DownloadDialogBinding dialogBinding = this.dialogBinding;
      TextView tvMessage = null;
      if (dialogBinding != null) {
        tvMessage = dialogBinding.statusText;
      }
      if (tvMessage != null) {
        tvMessage.setText(getString(R.string.pleaseWait));
      }

      // The multiplication and division use ints before the value is widened to long. Example:
      // fileIndex 2 of 11 items gives downloadedCount 3 and 300 / 11 = 27 percent.
      long progress = (downloadedCount * 100) / this.items.size();
      DownloadDialogBinding circleViewBinding = this.dialogBinding;
      if (circleViewBinding != null) {
        at.grabner.circleprogress.CircleProgressView circleView = circleViewBinding.progressView;
        if (circleView != null) {
          circleView.setValue(progress);
        }
      }
    } else {
      // Because fileIndex is static, it must be reset here, or the next book would start mid-list.
      this.downloadedCount = 0;
      this.fileIndex = 0;
      DownloadDialogBinding circleViewBinding = this.dialogBinding;
      if (circleViewBinding != null) {
        at.grabner.circleprogress.CircleProgressView circleViewBinding2 = circleViewBinding.progressView;
        if (circleViewBinding2 != null) {
          circleViewBinding2.setValue(0L);
        }
      }

      Dialog dialog = this.progressDialog;
      boolean boolVal = false;
      if (dialog != null) {
        boolVal = dialog.isShowing();
        if (boolVal) {
          Dialog progDialog = this.progressDialog;
          if (progDialog != null) {
            progDialog.dismiss();
          }
        }
      }

      // Unlike the direct path in onItemClick, no "folderPos" extra is sent here.
      Intent storeIntent = new Intent(this, ActivityMediaBookStoreView.class);
      storeIntent.putExtra("folderName", this.folderName);
      storeIntent.putExtra("fileSize", this.fileSize);
      startActivity(storeIntent);
      // An interstitial is only attempted when onCreate obtained an ads manager.
      if (adManager != null) {
        AdsManager.checkAdsEnabled();
        boolean fullScreenAdLoading = AdsManager.fullScreenLoading;
        NoOpCallback callback = new NoOpCallback();

        String getString_ = getString(R.string.id_ad_fullscreen_download_complete);

        FullScreenAds.showInterstitial(this, callback, this, getString_, fullScreenAdLoading);
      }
    }
  }

  /**
   * The three ad callbacks from DownloadListener need no action in this activity.
   */
  @Override
  public final void onAdFailed() {
  }

  @Override
  public final void onItemClick(int pos, String str) {
    // The index into bookNames throws for a position outside 0..4, so the switch below only ever
    // sees valid cases.
    folderName = bookNames[pos];
    // Example: pos 3 gives <external files dir>/.IslamicBookData/Ayat_ul_Kursi.
    bookDirectory = getExternalFilesDir(null) + File.separator + ".IslamicBookData" + File.separator + folderName;
    java.lang.String folderNamee = String.valueOf(bookDirectory);

    // Number of files each book needs before it counts as downloaded
    switch (pos) {
      case 0:
        fileSize = 101;
        break;
      case 1:
        fileSize = 14;
        break;
      case 2:
        fileSize = 82;
        break;
      case 3:
        fileSize = 11;
        break;
      case 4:
        fileSize = 87;
        break;
    }
    File file = new File(folderNamee);
    // A missing folder falls through to the download path.
    if (file.exists()) {
      File[] files = file.listFiles();
      Integer integerValue = fileSize;
      // Only the number of entries is checked, not their names. Example: Ayat_ul_Kursi needs 11,
      // so a folder with 11 or more entries opens the viewer directly and one with 10 downloads
      // again.
      if (files.length >= integerValue.intValue()) {
        Intent intent = new Intent(this, ActivityMediaBookStoreView.class);
        // This path passes the adapter's string as folderName, not bookNames[pos].
        intent.putExtra("folderName", str);
        intent.putExtra("folderPos", pos);
        intent.putExtra("fileSize", fileSize);
        startActivity(intent);
        return;
      }
    }

    // The trailing slash makes this the folder listing request; file URLs in downloadNext omit it.
    String saPref = BaseAPI.INSTANCE.getBASE_URL() + "media_books/" + folderName + "/";
    MyAPIService myAPIService = this.apiService;
    Call<JSONExternalArray> catModel = null;
    if (myAPIService != null) {
      catModel = myAPIService.getCategoriesModel(saPref);
    }
    this.categoriesCall = catModel;
    if (catModel != null) {
      // The request runs asynchronously while the dialog below is built and shown.
      catModel.enqueue(new CategoriesCallback(this));
    }
    this.progressDialog = new Dialog(this);
    Dialog progress_dialog1 = this.progressDialog;
    if (progress_dialog1 != null) {
      // Android requires window features to be requested before setContentView, which is why this
      // comes before the content is set.
      progress_dialog1.requestWindowFeature(1);
    }
    Dialog progress_dialog2 = this.progressDialog;
    if (progress_dialog2 != null) {
      // The dialog cannot be dismissed with back or an outside tap, so the cancel button is the
      // only way out.
      progress_dialog2.setCancelable(false);
    }

    DownloadDialogBinding dialogBinding = DownloadDialogBinding.inflate(LayoutInflater.from(this));
    this.dialogBinding = dialogBinding;

    Dialog progressDialog = this.progressDialog;
    if (progressDialog != null) {
      ConstraintLayout layout = dialogBinding.root;
      progressDialog.setContentView(layout);
    }

    Dialog progressDialog2 = this.progressDialog;
    Window dialogWindow = progressDialog2 == null ? null : progressDialog2.getWindow();

    Window window = this.progressDialog == null ? null : this.progressDialog.getWindow();

    // A fully transparent background lets the dialog layout's own shape show instead of the
    // default frame.
    window.setBackgroundDrawable(new ColorDrawable(0));

    // The dialog fills the screen width and takes only the height its content needs (MATCH_PARENT,
    // WRAP_CONTENT).
    dialogWindow.setLayout(-1, -2);

    DownloadDialogBinding cancelDialogBinding = this.dialogBinding;
    if (cancelDialogBinding != null) {
      View ivClose = cancelDialogBinding.cancelButton;
      if (ivClose != null) {
        ivClose.setOnClickListener(new CancelClickListener(this));
      }
    }

    if (adManager != null) {
      AdsManager.checkAdsEnabled();
      boolean isNativeAdLoading = AdsManager.interstitialLoading;

      String getString = getString(R.string.id_ad_native_download_dialog);
      // The native ad is placed into this dialog's binding, so the dialog must be inflated first.
      NativeAdsManager.loadNativeAd(this, isNativeAdLoading, getString, new NativeAdCallback(this, dialogBinding));
    }

    Dialog progress_dialog = this.progressDialog;
    if (progress_dialog != null) {
      // The dialog is shown last, once its content, window settings and cancel listener are in
      // place.
      progress_dialog.show();
    }

  }

  @Override
  public final void onAdClosed() {
  }

  @Override
  public final void onAdShown() {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view binding is kept in a field because onItemClick and the rest of setup reach views
    // through it.
    binding = ActivityListBinding.inflate(getLayoutInflater());
    setContentView((ConstraintLayout) binding.root);
    adManager = AdsManager.initAds(this);

    ActivityListBinding binding = this.binding;
    if (binding != null) {
      TextView tvAppTitle = (TextView) binding.titleText;
      if (tvAppTitle != null) {
        tvAppTitle.setText(getString(R.string.media_books));
      }
    }
    ActivityListBinding binding2 = this.binding;
    if (binding2 != null) {
      RecyclerView recyclerView = (RecyclerView) binding2.recyclerView;
      if (recyclerView != null) {
        recyclerView.setHasFixedSize(true);
      }
    }
    ActivityListBinding binding3 = this.binding;
    if (binding3 != null) {
      RecyclerView recyclerView2 = (RecyclerView) binding3.recyclerView;
      if (recyclerView2 != null) {
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
      }
    }
    // Passing this as the click listener routes grid taps to onItemClick with the tapped position.
    adapter = new IconListAdapter(this, bookNames, bookIcons, this);

    ActivityListBinding binding4 = this.binding;
    if (binding4 != null) {
      RecyclerView recyclerView3 = (RecyclerView) binding4.recyclerView;
      if (recyclerView3 != null) {
        recyclerView3.setAdapter(adapter);
      }
    }
    Retrofit retrofitInstance = BaseAPI.INSTANCE.getRetrofitInstance();
    // Without a Retrofit instance apiService stays null, and onItemClick then skips the file-list
    // request.
    apiService = retrofitInstance == null ? null : (MyAPIService) retrofitInstance.create(MyAPIService.class);
    ActivityListBinding binding5 = this.binding;

    Context context = null;
    if (binding5 != null) {
      RecyclerView rv = (RecyclerView) binding5.recyclerView;
      if (rv != null) {
        context = rv.getContext();
      }
    }
    // Line divider between the grid items
    DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    // The app's own line drawable replaces the default divider look.
    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line);
    divider.setDrawable(drawable);
    ActivityListBinding binding7 = this.binding;
    if (binding7 != null) {
      RecyclerView recyclerView4 = (RecyclerView) binding7.recyclerView;
      if (recyclerView4 != null) {
        recyclerView4.addItemDecoration(divider);
      }
    }
    ActivityListBinding binding8 = this.binding;
    if (binding8 != null) {
      ImageButton btnBack = (ImageButton) binding8.backButton;
      if (btnBack != null) {
        btnBack.setOnClickListener(new ActivityClickListener(this, 2));
      }
    }
  }
}
