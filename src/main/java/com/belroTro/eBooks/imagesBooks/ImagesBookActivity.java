/*
 * Shows a three-column grid of four image books and, when one is tapped, either opens its index
 * screen at once or downloads its pages into app-specific external storage behind a progress
 * dialog. onItemClick picks the book, sets folderName, folderPath and folderPosition, and requests
 * the page list through apiService, which onCreate builds from the shared Retrofit instance.
 * downloadNext starts one page download from models at currentIndex and updates the dialog's
 * progress bar. When currentIndex reaches models.size() it resets the counters, closes the dialog,
 * opens ImagesBooksIndexActivity and may show an interstitial ad. models and currentIndex are
 * never assigned a new value in this class except for the reset to 0.
 */
package com.belroTro.eBooks.imagesBooks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.api.BaseAPI;
import com.belroTro.eBooks.api.JSONExternalArray;
import com.belroTro.eBooks.api.Model;
import com.belroTro.eBooks.api.MyAPIService;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.downloader.DownloadRequest;
import app.downloader.RequestBuilder;
import app.jalvivo.ui.CompositeCallbackHandler;
import app.jalvivo.ui.NativeAdCallback;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.bookadapter.IconListAdapter;

import app.ads.AdsManager;
import app.ads.FullScreenAds;
import app.ads.NativeAdsManager;

import com.belroTro.eBooks.mediaBooks.NoOpCallback;

import app.solmelor.ImageBookResetListener;

import listener.ItemClickListener;
import adcallbacks.DownloadListener;
import app.solmelor.AudioSeekBackListener;

import downloadlisteners.DownloadStartListener;

import imagebookcallbacks.CategoriesCallback;
import imagebookcallbacks.PageDownloadListener;

import databinding.ActivityListBinding;
import databinding.DownloadDialogBinding;

public final class ImagesBookActivity extends AppCompatActivity implements ItemClickListener, DownloadListener {
  /**
   * Starting page position for a download run; downloadNext puts currentIndex back to 0 after a
   * book finishes so the next book starts at its first page.
   */
  public static final int DEFAULT_INDEX = 0;

  public IconListAdapter adapter;
  public MyAPIService apiService;
  public Call<JSONExternalArray> categoriesCall;
  public DownloadDialogBinding dialogBinding;
  public String folderName, imageUrl,  folderPath;
  /**
   * folderNames and folderIcons line up by position: the grid position passed to onItemClick
   * indexes folderNames, and the same position is forwarded as "folderPos".
   */
  public String [] folderNames =  new String[] {"HAJJ_and_UMRAH", "HISNUL_MUSLIM", "NORANI_QAIDA", "hadis_al_qudsia"};


  public Integer [] folderIcons =  new Integer[] {
          R.drawable.hajj_guide,
          R.drawable.hisnal_muslim,
          R.drawable.noorani_quaida,
          R.drawable.hadees_qudsia};
  /**
   * Number of pages handed to the downloader so far, used only for the percentage shown in the
   * dialog.
   */
  public int completedPages = 0;
  public int currentIndex = DEFAULT_INDEX;
  public Integer folderPosition;
  public AdsManager adManager;
  public List<Model> models;
  public Dialog progressDialog;
  public ActivityListBinding binding;


  /**
   * Needs onItemClick to have set folderName and folderPath first; each page's URL is base URL +
   * "image_books/" + folder + separator + the model's string form, and the file is saved under
   * folderPath with that same string as its name.
   */
  public void downloadNext() {
    if (currentIndex < models.size()) {
      imageUrl = BaseAPI.INSTANCE.getBASE_URL() + "image_books/" + folderName + File.separator + models.get(currentIndex);
      DownloadRequest downloadRequest = new DownloadRequest(imageUrl, folderPath, models.get(currentIndex).toString());
      RequestBuilder fetch = new RequestBuilder(downloadRequest);
      DownloadStartListener startListener = new DownloadStartListener();
      fetch.startListener = startListener;
      fetch.stopListener = new CompositeCallbackHandler();
      fetch.cancelListener = new CompositeCallbackHandler();
      fetch.progressListener = new DownloadStartListener();
      fetch.enqueue(new PageDownloadListener(this));
      completedPages = currentIndex+1;
      if(dialogBinding != null){
        if(dialogBinding.statusText != null){
          dialogBinding.statusText.setText(getString(R.string.pleaseWait));
        }
      }
      // Multiplying before dividing keeps the integer result from collapsing to 0; example: 35
      // models with currentIndex 6 gives completedPages 7 and 7 * 100 / 35 = 20 percent.
      int percentage =  ( completedPages * 100) / models.size();
      if(dialogBinding != null){
        if(dialogBinding.progressView != null){
          dialogBinding.progressView.setValue(percentage);
        }
      }

    } else {
      // All pages of the current book are downloaded, open its index
      completedPages = 0;
      // Clearing both counters and the progress bar lets the next book start from zero.
      currentIndex = 0;
      if(dialogBinding != null){
        if(dialogBinding.progressView != null){
          dialogBinding.progressView.setValue(0);
        }
      }
      if(progressDialog != null && progressDialog.isShowing()){
        progressDialog.dismiss();
      }
      Intent intent = new Intent(this , ImagesBooksIndexActivity.class);
      intent.putExtra("folderName",folderName);
      // folderPosition is the grid position stored by onItemClick, so the index screen knows which
      // book it shows.
      intent.putExtra("folderPos",folderPosition);
      startActivity(intent);
      if (adManager != null) {
        AdsManager.checkAdsEnabled();
        FullScreenAds.showInterstitial(this, new NoOpCallback(), this,
            getString(R.string.id_ad_fullscreen_download_complete),AdsManager.nativeLoading);
      }
    }
  }


  @Override
  public void onItemClick(int pos,String folderClicked){
    // Number of files a fully downloaded book folder is expected to hold: positions 0 to 3 map to
    // 35, 64, 39 and 103.
    Integer maxCount = null;
    if (pos == 0) {
      maxCount = 35;
    }
    if (pos == 1) {
      maxCount = 64;
    }

    if (pos == 2) {
      maxCount = 39;
    }
    if (pos == 3) {
      maxCount = 103;
    }
    folderPosition  = pos;
    folderName = folderNames[pos];
    // Each book gets its own folder inside a hidden ".IslamicBookData" directory under the app's
    // external files directory.
    String directoryName =  getExternalFilesDir(null) + File.separator + ".IslamicBookData" + File.separator + folderName;
    folderPath = directoryName;
    File directory = new File(String.valueOf(directoryName));
    if(directory.exists()) {
      File[] files = directory.listFiles();
      // listFiles counts every entry in the folder, so a book is treated as already downloaded
      // once it holds at least maxCount entries; example: position 1 with 64 or more entries opens
      // the index directly and skips the network request.
      if (files.length >= maxCount) {
        Intent intent = new Intent(this , ImagesBooksIndexActivity.class);
        // This branch forwards the adapter's folderClicked, while downloadNext forwards
        // folderName.
        intent.putExtra("folderName",folderClicked);
        intent.putExtra("folderPos",pos);
        startActivity(intent);
        return;
      }


    }


    // The trailing slash makes the request address the book's folder as a whole.
    String baseUrl = BaseAPI.INSTANCE.getBASE_URL() + "image_books/" + folderName  + "/";
    // With no apiService no request is sent, yet the dialog below is still built and shown.
    categoriesCall = apiService != null ? apiService.getCategoriesModel(baseUrl) : null;
    if(categoriesCall != null){
      categoriesCall.enqueue(new CategoriesCallback(this) );
    }


    // Retrofit on Android delivers callbacks on the main thread, so the enqueued callback cannot
    // run before this method returns and dialogBinding is set.
    progressDialog = new Dialog(this);
    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if(progressDialog != null)
      progressDialog.setCancelable(false); // Prevent dialog from being dismissed when tapping outside
     dialogBinding = DownloadDialogBinding.inflate(LayoutInflater.from(this));
    if(progressDialog != null)  progressDialog.setContentView(dialogBinding.root);
    Window window = progressDialog != null ? progressDialog.getWindow() : null;
    if (progressDialog != null && progressDialog.getWindow() != null) {
      // ColorDrawable(0) is fully transparent, so only the dialog layout's own background shows.
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    // Stretches the dialog to the screen width while its height follows its content.
    if(window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    if(dialogBinding != null) {
      if (dialogBinding.cancelButton != null) {
        dialogBinding.cancelButton.setOnClickListener(new ImageBookResetListener(this,1));
      }
    }

    if(adManager != null){
      AdsManager.checkAdsEnabled();
      // The native ad is loaded straight into the download dialog through the callback that holds
      // dialogBinding.
      NativeAdsManager.loadNativeAd(this,AdsManager.appOpenLoading,getString(R.string.id_ad_native_download_dialog),new NativeAdCallback(this, dialogBinding));

    }

    if(progressDialog != null)
      progressDialog.show();
  }

  /**
   * Deletes children before their parent, since File.delete does not remove a directory that still
   * has entries; the delete results are not checked.
   */
  public void deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      for (File child : files) {
        deleteRecursively(child);
      }
    }
    file.delete();
  }



  /**
   * The three ad callbacks from DownloadListener take no action in this activity.
   */
  @Override
  public void onAdShown(){

  }
  @Override
  public void onAdClosed(){

  }
  @Override
  public void onAdFailed(){

  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityListBinding.inflate(getLayoutInflater());
    setContentView(binding.root);
    // adManager decides later whether ad code runs: both downloadNext and onItemClick skip ads
    // when it is null.
    adManager = AdsManager.initAds(this);
    if(binding != null) {
      if(binding.titleText != null){
        binding.titleText.setText(getString(R.string.image_books));
      }
    }

    if(binding != null) {
      if(binding.recyclerView != null){
        binding.recyclerView.setHasFixedSize(true);
      }
    }
    if(binding != null) {
      RecyclerView recyclerView = binding.recyclerView;
      if(recyclerView != null){
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      }
    }

    adapter = new IconListAdapter(this,folderNames,folderIcons,this);
    if(binding != null) {
      RecyclerView recyclerView = binding.recyclerView;
      if(recyclerView != null){
        recyclerView.setAdapter(adapter);
      }
    }

    BaseAPI retrofitClient = BaseAPI.INSTANCE;
    Retrofit retrofit = retrofitClient.getRetrofitInstance();
    // apiService stays null when no Retrofit instance is available, and onItemClick checks for
    // that before sending the page-list request.
    apiService = retrofit != null ? retrofit.create(MyAPIService.class) : null;


    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding != null && binding.recyclerView != null ?  binding.recyclerView.getContext() : null, DividerItemDecoration.VERTICAL);
    Drawable divider = ContextCompat.getDrawable(ImagesBookActivity.this,R.drawable.line);
    // Throws at startup if the divider drawable cannot be loaded.
    dividerItemDecoration.setDrawable(Objects.requireNonNull(divider));
    if(binding != null) {
      RecyclerView recyclerView = binding.recyclerView;
      if(recyclerView != null){
        recyclerView.addItemDecoration(dividerItemDecoration);
      }
    }

    if(binding != null) {
      ImageButton backButton = binding.backButton;
      if(backButton != null){
        backButton.setOnClickListener(new AudioSeekBackListener(this, 1));
      }
    }
  }
}
