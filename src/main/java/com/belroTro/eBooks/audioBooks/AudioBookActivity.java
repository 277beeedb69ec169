/*
 * Shows a three-column grid of audio books and handles a tap on one. A book whose folder already
 * holds at least as many files as its title list opens its track index directly. Otherwise, a
 * non-cancellable dialog with a native ad appears, and the server's listing of the book's folder
 * is requested. The response callback stores bookModel and calls downloadNext. Each call downloads
 * the track at currentIndex, and when none is left, it resets the counters, closes the dialog,
 * opens the index and asks for an interstitial.
 */
package com.belroTro.eBooks.audioBooks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.api.BaseAPI;
import com.belroTro.eBooks.api.Model;
import com.belroTro.eBooks.api.MyAPIService;
import com.belroTro.eBooks.mediaBooks.NoOpCallback;

import java.io.File;
import java.util.List;

import retrofit2.Retrofit;

import adcallbacks.DownloadListener;
import app.ads.AdsManager;
import app.ads.FullScreenAds;
import app.ads.NativeAdsManager;
import app.bookadapter.IconListAdapter;
import app.downloader.DownloadRequest;
import app.downloader.RequestBuilder;
import app.jalvivo.ui.CompositeCallbackHandler;
import app.jalvivo.ui.NativeAdCallback;
import app.solmelor.AudioBookDownloadCallback;
import app.solmelor.AudioBookUiUpdater;
import app.ui.ActionClickListener;
import app.ui.DialogClickListener;
import data.TrackTitles;
import databinding.ActivityListBinding;
import databinding.DownloadDialogBinding;
import downloadlisteners.DownloadStartListener;
import listener.ItemClickListener;

/**
 * Lists the audio books. A book whose folder holds all its tracks opens its track index; else its
 * NNN.mp3 tracks are listed on the content server and downloaded one by one with the dialog.
 */
public final class AudioBookActivity extends AppCompatActivity implements ItemClickListener, DownloadListener {
    /**
     * Each name doubles as the local folder name and as the path segment on the server.
     */
    public String[] bookNames = {"Juz_Amma", "Masnoon_Duas"};
    /**
     * Parallel to bookNames: the icon at index i belongs to the book at index i.
     */
    public Integer[] bookIcons = {R.drawable.juz_amma, R.drawable.masnoon_duas};

    public ActivityListBinding binding;
    public IconListAdapter adapter;
    public AdsManager adManager;
    public MyAPIService apiService;
    public List<Model> bookModel;
    public Dialog downloadDialog;
    public DownloadDialogBinding dialogBinding;
    public String folderName, bookDirPath;
    /**
     * currentIndex is the next track to download; progressIndex counts the tracks requested so
     * far, and the dialog's percentage is based on it.
     */
    public int folderPos, currentIndex, progressIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adManager = AdsManager.initAds(this);
        binding.titleText.setText(getString(R.string.audio_books));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new IconListAdapter(this, bookNames, bookIcons, this);
        binding.recyclerView.setAdapter(adapter);
        binding.backButton.setOnClickListener(new DialogClickListener(this, 1));
        // The result is null when no base URL is set; no listing is then requested for any book.
        Retrofit retrofit = BaseAPI.INSTANCE.getRetrofitInstance();
        apiService = retrofit == null ? null : retrofit.create(MyAPIService.class);
    }

    @Override
    public final void onItemClick(int position, String text) {
        folderPos = position;
        folderName = bookNames[position];
        // Books are kept under a hidden folder in the app's external files directory, for example
        // .IslamicBookData/Juz_Amma.
        bookDirPath = getExternalFilesDir(null) + File.separator + ".IslamicBookData" + File.separator + folderName;
        // The first book uses one title list and every other book uses another; the length of that
        // list is the number of tracks the book needs.
        String[] titles = position == 0 ? TrackTitles.folderZeroTitles : TrackTitles.otherFolderTitles;
        String[] tracks = new File(bookDirPath).list();
        // list() returns null when the folder does not exist, which leads to the download path. A
        // folder holding at least as many entries as there are titles counts as complete.
        if (tracks != null && tracks.length >= titles.length) {
            openIndex();
            return;
        }
        downloadDialog = new Dialog(this);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back does not close the dialog; it leaves through the cancel button or when the
        // downloads finish.
        downloadDialog.setCancelable(false);
        dialogBinding = DownloadDialogBinding.inflate(getLayoutInflater());
        downloadDialog.setContentView(dialogBinding.getRoot());
        // A fully transparent background, so only the layout's own shape shows.
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBinding.cancelButton.setOnClickListener(new ActionClickListener(this, 1));
        if (adManager != null) {
            // Whether the dialog's native ad loads depends on AdsManager.splashLoading.
            NativeAdsManager.loadNativeAd(this, AdsManager.splashLoading, getString(R.string.id_ad_native_download_dialog),
                    new NativeAdCallback(this, dialogBinding));
        }
        downloadDialog.show();
        if (apiService != null) {
            // The listing URL is the base URL plus "audio_books/" plus the folder name and a
            // trailing slash, for example "audio_books/Juz_Amma/".
            apiService.getCategoriesModel(BaseAPI.INSTANCE.getBASE_URL() + "audio_books/" + folderName + "/")
                    .enqueue(new AudioBookDownloadCallback(this));
        }
    }

    /** Downloads the track at currentIndex; once all are done, opens the track index. */
    public final void downloadNext() {
        // Both a missing listing and an index past the end lead to the finishing branch.
        if (bookModel != null && currentIndex < bookModel.size()) {
            String track = bookModel.get(currentIndex).toString();
            // The track's file name is used both as the last URL segment and as the name it is
            // saved under in the book folder.
            RequestBuilder request = new RequestBuilder(new DownloadRequest(
                    BaseAPI.INSTANCE.getBASE_URL() + "audio_books/" + folderName + "/" + track, bookDirPath, track));
            request.startListener = new DownloadStartListener();
            request.stopListener = new CompositeCallbackHandler();
            request.cancelListener = new CompositeCallbackHandler();
            request.progressListener = new DownloadStartListener();
            request.enqueue(new AudioBookUiUpdater(this));
            // For example, the 3rd of 12 tracks gives 3 * 100 / 12 = 25 with integer division. The
            // size cannot be zero here because currentIndex is below it.
            progressIndex = currentIndex + 1;
            dialogBinding.statusText.setText(getString(R.string.pleaseWait));
            dialogBinding.progressView.setValue(progressIndex * 100 / bookModel.size());
        } else {
            // The counters are reset so that the next book starts from its first track.
            progressIndex = 0;
            currentIndex = 0;
            dialogBinding.progressView.setValue(0);
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            openIndex();
            if (adManager != null) {
                // The interstitial shown after a finished download depends on
                // AdsManager.rewardedLoading.
                FullScreenAds.showInterstitial(this, new NoOpCallback(), this,
                        getString(R.string.id_ad_fullscreen_download_complete), AdsManager.rewardedLoading);
            }
        }
    }

    private void openIndex() {
        Intent intent = new Intent(this, AudioBooksIndexActivity.class);
        intent.putExtra("folderName", folderName);
        intent.putExtra("folderPos", folderPos);
        startActivity(intent);
    }

    /** Children first: a folder is only deleted once it is empty. */
    public final void deleteRecursively(File file) {
        // listFiles returns null for a plain file, so the loop is skipped and the file is deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // The result of delete is not checked; a file that cannot be deleted is left in place
        // silently.
        file.delete();
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed() {
    }
}
