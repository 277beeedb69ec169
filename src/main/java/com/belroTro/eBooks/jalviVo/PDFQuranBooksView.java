/*
 * Displays one volume of the Quran PDF. It reads the folder, title and volume index from the
 * intent, looks up that volume's first and last pages in TrackTitles, and opens quran.pdf from the
 * book's folder with just that page range in descending order. As LoadListener and PageListener,
 * the activity hides its progress bar and loading text in hideLoadingViews and ignores page
 * changes.
 */
package com.belroTro.eBooks.jalviVo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.solmelor.RepeatToggleListener;

import com.belroTro.eBooks.MainActivity;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.appcompat.app.AppCompatActivity;

import app.pdflisteners.LoadListener;
import app.pdflisteners.PageListener;

import java.io.File;
import java.util.ArrayList;

import app.pdfsource.PdfSource;

import app.pdfutil.FitPolicy;

import databinding.PdfViewBinding;

import data.TrackTitles;

public final class PDFQuranBooksView extends AppCompatActivity implements LoadListener, PageListener {
    public Integer firstPage;
    public Integer lastPage;
    public Integer volumePosition;
    public String folderName;
    public String subBookName;
    public String pdfPath;
    public PdfViewBinding binding;
    public static final int startIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewBinding.inflate(getLayoutInflater());


        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            folderName = extras.getString("folderName");
            subBookName = extras.getString("subBookName");
            // getInt returns 0 when the key is absent, so a missing VolumePosition opens the first
            // volume.
            volumePosition = extras.getInt("VolumePosition");
        }

        TextView titleView = (binding != null) ? binding.textTitle : null;

        if (titleView != null) titleView.setText(subBookName);
        if (titleView != null) titleView.setTypeface(MainActivity.quranTypeface);

        Integer[] firstPages = TrackTitles.startPages;
        // Both stored page numbers are shifted down by one, so a volume stored as pages 22 to 41
        // becomes 21 to 40.
        firstPage = firstPages[volumePosition].intValue() - 1;
        Integer[] lastPages = TrackTitles.endPages;
        lastPage = lastPages[volumePosition].intValue() - 1;
        // This must match where IslamicBookActivity downloads the Quran: <external
        // files>/.IslamicBookData/<folderName>/quran.pdf. The file name is fixed.
        pdfPath = getExternalFilesDir(null) + File.separator + ".IslamicBookData" + File.separator + folderName + File.separator + "quran" + ".pdf";

        // pages are listed from the volume's last page down to its first
        ArrayList<Integer> pagesRange = new ArrayList<>();
        int last = lastPage;
        int first = firstPage;

        // With first 21 and last 40, the list holds 40, 39, ..., 21, which is twenty entries.
        for (int pageNum = last; pageNum >= first; pageNum--) {
            pagesRange.add(pageNum);
        }
        String path = pdfPath;
        File pdfFile = new File(path);


        PDFView pdfView = (binding != null) ? binding.pdfView : null;

        // The configurator reads the downloaded file. The boxed page list is then copied into a
        // primitive int array for it.
        PDFView.Configurator config = pdfView.new Configurator(new PdfSource(pdfFile));
        int[] pages = new int[pagesRange.size()];
        int index = 0;
        for (Integer page : pagesRange) {
            pages[index++] = page;
        }
        config.b = pages;
        config.g = lastPage;
        config.c = true;
        config.h = true;

        config.e = this;
        config.d = this;
        config.k = 0;
        config.j = true;
        config.l = false;
        config.m = FitPolicy.BOTH;
        config.i = true;
        config.n = true;
        config.p = true;
        config.o = true;
        config.q = false;

        config.a();

        if (binding != null && binding.back != null) {
            // The back button gets its own listener, built with this activity and the value 1.
            binding.back.setOnClickListener(new RepeatToggleListener(1, PDFQuranBooksView.this));
        }
    }

    @Override
    public final void hideLoadingViews() {
        // Each view is null-checked, so this method is harmless if it runs before binding is set.
        View progress = binding != null ? binding.progressBar : null;
        if (progress != null) progress.setVisibility(View.GONE);

        View text = binding != null ? binding.textLoading : null;
        if (text != null) text.setVisibility(View.GONE);
    }

    @Override
    public final void onPageChanged() {
    }
}
