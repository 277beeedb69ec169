package com.belroTro.eBooks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityClickListener;
import app.ui.DialogClickListener;

/** The exit screen: yes closes the app, no goes back to the main menu. */
public final class BackPressActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_press);
        findViewById(R.id.yesButton).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.noButton).setOnClickListener(new DialogClickListener(this, 0));
    }
}
