/*
 * Builds the two-line list of a text book's parts, either from fixed page tables or from the files
 * on disk, and routes a tap to the matching reader. For folderPos 0 the rows come from
 * TrackTitles' para page ranges; otherwise the book's folder is probed for numbered volume files.
 * The primary labels are kept in names so that onItemClick can send the tapped one as subBookName,
 * together with folderName, folderPos and VolumePosition.
 */
package com.belroTro.eBooks.jalviVo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;

import app.bookadapter.TwoLineAdapter;
import app.ui.ActivityClickListener;
import data.TrackTitles;
import databinding.ActivityListBinding;
import listener.ItemClickListener;

/**
 * The volumes of a downloaded text book: the Quran's 30 paras (folderPos 0), or one row per N.html
 * volume of a hadith collection. A tap opens the para's pages or the volume's hadith list.
 */
public final class BookAndParaNameListActivity extends AppCompatActivity implements ItemClickListener {
    public ActivityListBinding binding;
    public String folderName, displayFolderName;
    public int folderPos;
    public String[] names;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        folderName = getIntent().getStringExtra("folderName");
        folderPos = getIntent().getIntExtra("folderPos", 0);
        displayFolderName = getIntent().getStringExtra("displayFolderName");
        // Line breaks in the display name become spaces so it fits the one-line title; a missing
        // extra leaves the title null instead of failing on replace.
        binding.titleText.setText(displayFolderName == null ? null : displayFolderName.replace('\n', ' '));

        ArrayList<String> primary = new ArrayList<>(), secondary = new ArrayList<>();
        if (folderPos == 0) {
            for (int para = 0; para < TrackTitles.startPages.length; para++) {
                primary.add("Para " + (para + 1));
                // Example: index 1 shows "Para 2" with "Pages 22 - 41", and the last, index 29,
                // shows "Pages 582 - 604".
                secondary.add("Pages " + TrackTitles.startPages[para] + " - " + TrackTitles.endPages[para]);
            }
        } else {
            // Volumes are looked up under .IslamicBookData/<folderName> in the app's external
            // files directory.
            File folder = new File(getExternalFilesDir(null) + File.separator + ".IslamicBookData" + File.separator + folderName);
            // Counting stops at the first missing number. With 1.html, 2.html and 4.html present
            // only two volumes are listed, and with no 1.html the list is empty.
            for (int volume = 1; new File(folder, volume + ".html").exists(); volume++) {
                primary.add("Volume " + volume);
                secondary.add(volume + ".html");
            }
        }
        // names keeps the same order as the rows, so names[position] is the primary label of the
        // tapped row.
        names = primary.toArray(new String[0]);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new TwoLineAdapter(names, secondary.toArray(new String[0]), this));
        binding.backButton.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public final void onItemClick(int position, String text) {
        // folderPos chooses the reader: 0 opens PDFQuranBooksView, and any other value opens
        // HadeesNameAndNoList.
        Intent intent = new Intent(this, folderPos == 0 ? PDFQuranBooksView.class : HadeesNameAndNoList.class);
        intent.putExtra("folderName", folderName);
        intent.putExtra("subBookName", names[position]);
        intent.putExtra("folderPos", folderPos);
        // VolumePosition counts from 0: both "Para 1" and "Volume 1" send 0.
        intent.putExtra("VolumePosition", position);
        startActivity(intent);
    }

    public final void handleBackClick() {
        finish();
    }
}
