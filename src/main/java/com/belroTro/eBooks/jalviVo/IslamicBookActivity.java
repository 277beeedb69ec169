/*
 * Shows a three-column grid of fifteen book titles and, when one is tapped, opens that book's
 * local folder in BookAndParaNameListActivity or downloads the book first. onItemClick maps the
 * tapped position to a key in bookKeys and builds the book folder under the app's external files
 * directory. If that folder is missing, or is empty for the Quran, it calls startDownload and
 * shows a modal progress dialog. startDownload builds a PDF URL for position 0 and a .tar.bz2 URL
 * otherwise, then enqueues a request with start, stop, cancel, progress and completion handlers.
 * The static fields outlive the instance, so onCreate can restart a pending download. openBookList
 * opens the current book and shows an interstitial, and saveEntry writes one archive entry to
 * disk.
 */
package com.belroTro.eBooks.jalviVo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.FullScreenAds;
import app.ads.NativeAdsManager;
import app.bookadapter.BookAdapter;
import app.solmelor.BookClickListener;
import app.solmelor.CacheClearClickListener;
import app.jalvivo.ui.CompositeCallbackHandler;
import app.jalvivo.ui.DownloadCompleteHandler;
import app.jalvivo.ui.NativeAdCallback;
import app.jalvivo.ui.PleaseWaitMessageHandler;
import app.jalvivo.ui.ShowExtractingMessageTask;
import app.jalvivo.ui.TaskDispatcher;

import listener.ItemClickListener;
import adcallbacks.DownloadListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.mediaBooks.NoOpCallback;
import com.belroTro.eBooks.api.BaseAPI;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.downloader.DownloadRequest;
import app.downloader.RequestBuilder;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;

import databinding.ActivityListBinding;
import databinding.DownloadDialogBinding;

/**
 * The grid adapter reports taps through onItemClick. The three empty ad callbacks belong to
 * DownloadListener, and the activity passes itself as that listener to
 * FullScreenAds.loadInterstitial.
 */
public final class IslamicBookActivity extends AppCompatActivity implements ItemClickListener, DownloadListener {
    public String displayName;
    public String bookPath;
    public String downloadUrl;
    public Dialog progressDialog;
    public AdsManager adManager;
    public DownloadDialogBinding dialogBinding;
    public ActivityListBinding binding;
    public BookAdapter adapter;
    public Integer folderPos;
    /**
     * Parallel to displayNames: index i in both arrays names the same book, and i is the grid
     * position. Both arrays must keep the same order and length, fifteen. Index 0, "quran", is
     * handled specially by onItemClick and startDownload.
     */
    public String[] bookKeys = {"quran", "bukhari", "muslim",
            "nasai", "abudawood", "tirmidhi", "ibnmajah",
            "malik", "ahmad", "forty", "riyad",
            "mishkaat", "adaab", "shamail", "bulugh"
    };
    /**
     * This array is what BookAdapter receives, so its order fixes which key each grid cell maps
     * to. Each title holds a line break.
     */
    public String[] displayNames = {
            "Al-Quran\nKareem", "Sahih\nAl-Bukhari", "Sahih\nAl-Muslim", "Sunan\nAn-Nasa'i", "Sunan\nAbi-Dawud",
            "Jami\nat-Tirmidhi", "Sunan\nIbn-Majah", "Muwatta\nMalik", "Musnad\nAhmad", "Collections\nof Forty",
            "Riyad\nas-Salihin", "Mishkat\nal-Masabih", "Al-Adab\nAl-Mufrad", "Ash-Shama'il\nAl-Muhammadiyah",
            "Bulugh\nAl-Maram"
    };

    /**
     * Static, so these survive recreation of the activity. onCreate reuses bookFolder to restart a
     * download, and openBookList reads the static bookFolder rather than an instance field.
     */
    public static String bookFolder, bookFileName;
    /**
     * Copied into folderPos only on the restart path in onCreate; no code here assigns it.
     */
    public static Integer savedPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adManager = AdsManager.initAds(this);

        /////////////  load dialog  ///////////////////
        progressDialog = new Dialog(this);
        // A window feature must be requested before the dialog's setContentView, so this call
        // comes first.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back presses and outside touches cannot dismiss the dialog during a
        // download.
        if (progressDialog != null)
            progressDialog.setCancelable(false);

        dialogBinding = DownloadDialogBinding.inflate(LayoutInflater.from(this));
        if (progressDialog != null)
            progressDialog.setContentView(dialogBinding.getRoot());

        Window window = progressDialog != null ? progressDialog.getWindow() : null;
        // A transparent window background together with MATCH_PARENT width leaves the dialog
        // layout's own background to span the screen width.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialogBinding != null && dialogBinding.cancelButton != null)
            dialogBinding.cancelButton.setOnClickListener(new CacheClearClickListener(this, 1));

        ////////////////////////////Native Ads /////////////////////////////////
        if (adManager != null) {
            AdsManager.checkAdsEnabled();
            // The callback receives dialogBinding, which ties the loaded native ad to the download
            // dialog's views.
            NativeAdsManager.loadNativeAd(this, AdsManager.bannerLoading, getString(R.string.id_ad_native_download_dialog), new NativeAdCallback(IslamicBookActivity.this, dialogBinding));
        }

        ////////  initialization banner name
        TextView txt = (binding != null) ? binding.titleText : null;

        if (txt != null) txt.setText(getString(R.string.text_books));

        RecyclerView rView = (binding != null) ? (RecyclerView) binding.recyclerView : null;

        if (rView != null)
            rView.setHasFixedSize(true);

        if (rView != null)
            rView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new BookAdapter(this, displayNames, this);

        if (rView != null)
            rView.setAdapter(adapter);

        if (binding != null && binding.backButton != null) {
            binding.backButton.setOnClickListener(new BookClickListener(this, 1));
        }

        // Restart path: when HadeesNameAndNoList.cachedPosition is 1, a download of the static
        // bookFolder begins without a tap. The URL set here is always an archive URL, but
        // startDownload recomputes it from folderPos, so a savedPosition of 0 still fetches the
        // PDF.
        Integer temp = HadeesNameAndNoList.cachedPosition;
        if (temp != null && temp == 1) {
            downloadUrl = BaseAPI.INSTANCE.getBASE_URL() + "sunnah_html/" + bookFolder + ".tar.bz2";
            bookFileName = bookFolder + ".tar.bz2";
            bookPath = getExternalFilesDir(null) +
                    File.separator + ".IslamicBookData" +
                    File.separator + bookFolder;
            // folderPos must be set before startDownload, because startDownload uses it to choose
            // the URL form.
            folderPos = savedPosition;
            if (progressDialog != null)
                progressDialog.show();
            startDownload();
        }
    }

    @Override
    public final void onItemClick(int position, String text) {
        // The position indexes both arrays directly. For example, position 1 gives folder
        // "bukhari", title "Sahih\nAl-Bukhari", and bookPath <external
        // files>/.IslamicBookData/bukhari.
        bookFolder = bookKeys[position];
        displayName = displayNames[position];
        folderPos = position;
        bookPath = getExternalFilesDir(null) + File.separator +
                ".IslamicBookData" + File.separator + bookFolder;

        Integer positionObj = position;
        try {
            File fileDir = new File(String.valueOf(bookPath));
            Intent intent;
            // The Quran download is a single PDF, so an existing but empty folder still counts as
            // not downloaded. For other books, the folder merely existing is enough to open them.
            if (positionObj != null && positionObj == 0) {
                // the Quran is opened only once its folder holds files
                if (fileDir.exists()) {
                    File[] files = fileDir.listFiles();
                    if (files.length != 0) {
                        intent = new Intent(IslamicBookActivity.this, BookAndParaNameListActivity.class);
                        intent.putExtra("folderName", bookFolder);
                        intent.putExtra("folderPos", positionObj.intValue());
                        intent.putExtra("displayFolderName", displayNames[positionObj]);
                        startActivity(intent);
                        return;
                    }
                }
                // Reached when the Quran folder is absent or empty. The download starts first,
                // then the dialog is shown.
                startDownload();
                if (progressDialog != null) progressDialog.show();
            } else {
                if (fileDir.exists()) {
                    intent = new Intent(IslamicBookActivity.this, BookAndParaNameListActivity.class);
                    intent.putExtra("folderName", bookFolder);
                    intent.putExtra("folderPos", positionObj);
                    intent.putExtra("displayFolderName", displayNames[positionObj]);
                    startActivity(intent);
                    return;
                }
                startDownload();
                if (progressDialog != null) progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on bookFolder, bookPath and folderPos already being set by onItemClick or onCreate.
     * The interstitial loaded here is the one openBookList later shows.
     */
    public final void startDownload() {
        if (adManager != null) {
            AdsManager.checkAdsEnabled();
            FullScreenAds.loadInterstitial(
                    this,
                    AdsManager.adsLoading,
                    getString(R.string.id_ad_fullscreen_download_complete),
                    this
            );
        }
        // Example: folderPos 0 gives BASE_URL + "pdf_books/Quran/quran.pdf" and file "quran.pdf".
        // folderPos 2 gives BASE_URL + "sunnah_html/muslim.tar.bz2". A null folderPos also takes
        // the archive branch.
        if (folderPos == null || folderPos != 0) {  // 0 always be the first position for Quran Book in RecyclerView
            downloadUrl = BaseAPI.INSTANCE.getBASE_URL() + "sunnah_html/" + bookFolder + ".tar.bz2";
            bookFileName = bookFolder + ".tar.bz2";
        } else {
            downloadUrl = BaseAPI.INSTANCE.getBASE_URL() + "pdf_books/Quran/" + bookFolder + ".pdf";
            bookFileName = bookFolder + ".pdf";
        }

        Log.e("onError", "url: " + downloadUrl);
        String url = downloadUrl;
        String name = bookFileName;
        String path = bookPath;
        Log.e("progress", "uri: " + url);
        // The download target is the book folder itself, and the file name is given separately.
        DownloadRequest request = new DownloadRequest(url, path, name);
        RequestBuilder requestBuilder = new RequestBuilder(request);
        requestBuilder.startListener = new PleaseWaitMessageHandler(IslamicBookActivity.this);
        requestBuilder.stopListener = new CompositeCallbackHandler();
        requestBuilder.cancelListener = new CompositeCallbackHandler();
        requestBuilder.progressListener = new TaskDispatcher(0, IslamicBookActivity.this);
        // enqueue starts the request, and completion goes to DownloadCompleteHandler along with
        // the same folder path.
        requestBuilder.enqueue(new DownloadCompleteHandler(IslamicBookActivity.this, path));
        // Clearing the flag means the restart in onCreate fires only once per request.
        HadeesNameAndNoList.cachedPosition = 0;

    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdClosed() {

    }

    /**
     * Static, so the activity is passed in explicitly. It mixes the static bookFolder with the
     * instance's folderPos and displayName, starts the list screen, and then shows the
     * interstitial loaded in startDownload.
     */
    public static final void openBookList(IslamicBookActivity activity) {
        Intent intent = new Intent(activity, BookAndParaNameListActivity.class);
        intent.putExtra("folderName", bookFolder);
        intent.putExtra("folderPos", activity.folderPos);
        intent.putExtra("displayFolderName", activity.displayName);
        activity.startActivity(intent);

        if (activity.adManager != null) {
            AdsManager.checkAdsEnabled();
            // Read after checkAdsEnabled, so the flag passed to showInterstitial reflects that
            // check.
            boolean adsLoading = AdsManager.adsLoading;
            FullScreenAds.showInterstitial(
                    activity,
                    new NoOpCallback(),
                    activity,
                    activity.getString(R.string.id_ad_fullscreen_download_complete),
                    adsLoading
            );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog before the activity goes away avoids a leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete does not
     * remove a non-empty directory.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File c : file.listFiles()) deleteRecursively(c);
        }
        file.delete();
    }

    @SuppressLint("SetTextI18n")
    public final void saveEntry(ArchiveEntry entry, ArchiveInputStream inputStream, String folderPath) {
        try {
            // folderPath is joined to the entry name with no separator, so it must end with one.
            // Example: ".../bukhari/" + "a/b.html".
            String filePath = folderPath + entry.getName();
            // The extracting message is launched on the main dispatcher, so it can update views
            // whatever thread calls saveEntry.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ShowExtractingMessageTask(IslamicBookActivity.this, entry, null)
            );


            if (entry.isDirectory()) {
                new File(filePath).mkdirs();
            } else {
                // For a file entry, the loop reads until -1, which ArchiveInputStream returns at
                // the end of the current entry. That leaves the stream ready for the next entry.
                byte[] buffer = new byte[4096];
                // try-with-resources closes the buffered stream first, which flushes the last
                // partial buffer into the file.
                try (FileOutputStream fos = new FileOutputStream(filePath);
                     BufferedOutputStream bos = new BufferedOutputStream(fos, 4096)) {
                    int len;
                    while ((len = inputStream.read(buffer, 0, 4096)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Ends the extraction, which reports the failure.
            throw new RuntimeException(e);
        }
    }
}
