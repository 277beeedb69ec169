/*
 * Shows the index of one of four image books and opens its page viewer at a tapped entry.
 * folderPos, read from the starting intent, selects both the entry titles and their pager
 * positions from TrackTitles by the same index, so row i pairs entry i with position i. A tap
 * passes folderName, folderPos and the row position on to ImagesViewActivity.
 */
package com.belroTro.eBooks.imagesBooks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bookadapter.TwoLineAdapter;
import data.TrackTitles;
import databinding.ActivityListBinding;
import listener.ItemClickListener;

/** The index of one image book; a tap opens its pages at that entry. */
public final class ImagesBooksIndexActivity extends AppCompatActivity implements ItemClickListener {
    public ActivityListBinding binding;
    public String folderName;
    public int folderPos;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        folderName = getIntent().getStringExtra("folderName");
        folderPos = getIntent().getIntExtra("folderPos", 0);
        binding.titleText.setText(folderName);
        // folderPos must be 0 to 3, in the order Hajj and Umrah, Hisnul Muslim, Norani Qaida,
        // Hadis Qudsia. Any other value throws ArrayIndexOutOfBoundsException here, and a missing
        // extra gives 0.
        String[] entries = new String[][]{TrackTitles.hajjUmrahIndex, TrackTitles.hisnulMuslimIndex,
                TrackTitles.noraniQaidaIndex, TrackTitles.hadisQudsiaIndex}[folderPos];
        Integer[] pages = new Integer[][]{TrackTitles.hajjUmrahIndexPages, TrackTitles.hisnulMuslimIndexPages,
                TrackTitles.noraniQaidaIndexPages, TrackTitles.hadisQudsiaIndexPages}[folderPos];
        String[] pageLabels = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            // Pager positions count from 0 but are shown from 1: Hajj and Umrah's {0, 4, 10, 18,
            // 24} read Page 1, 5, 11, 19 and 25.
            pageLabels[i] = "Page " + (pages[i] + 1);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new TwoLineAdapter(entries, pageLabels, this));
        binding.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public final void onItemClick(int position, String text) {
        Intent intent = new Intent(this, ImagesViewActivity.class);
        intent.putExtra("folderName", folderName);
        intent.putExtra("folderPos", folderPos);
        // IndexPos is the 0-based row, for example 2 for "Tawaf"; the page value from the table is
        // not sent.
        intent.putExtra("IndexPos", position);
        startActivity(intent);
    }
}
