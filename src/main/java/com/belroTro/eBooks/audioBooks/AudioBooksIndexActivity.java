/*
 * Lists the tracks of one audio book and opens the player on the one tapped. onCreate reads
 * folderName and folderPos from the starting intent and picks the title array by folderPos. It
 * hands those titles, with matching "Track n" labels, to a TwoLineAdapter that uses this activity
 * as its click listener. onItemClick passes the same two folder extras on to AudioPlayerActivity,
 * with the tapped track.
 */
package com.belroTro.eBooks.audioBooks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bookadapter.TwoLineAdapter;
import app.solmelor.BookClickListener;
import data.TrackTitles;
import databinding.ActivityListBinding;
import listener.ItemClickListener;

/** The tracks of one audio book; a tap plays the track (IndexPos counts from 1). */
public final class AudioBooksIndexActivity extends AppCompatActivity implements ItemClickListener {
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
        // A missing folderPos extra defaults to 0, so it also selects the Juz Amma titles; every
        // other value, negative included, gets the six Masnoon Duas.
        String[] titles = folderPos == 0 ? TrackTitles.folderZeroTitles : TrackTitles.otherFolderTitles;
        String[] numbers = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // The labels count from 1: the six duas get "Track 1" to "Track 6", which keeps them
            // in step with the titles array.
            numbers[i] = "Track " + (i + 1);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new TwoLineAdapter(titles, numbers, this));
        binding.backButton.setOnClickListener(new BookClickListener(this, 0));
    }

    @Override
    public final void onItemClick(int position, String text) {
        Intent intent = new Intent(this, AudioPlayerActivity.class);
        intent.putExtra("folderName", folderName);
        intent.putExtra("folderPos", folderPos);
        // The adapter position counts from 0, so the first row sends IndexPos 1.
        intent.putExtra("IndexPos", position + 1);
        startActivity(intent);
    }

    /** Back to the list of audio books. */
    public final void reloadBooks() {
        finish();
    }
}
