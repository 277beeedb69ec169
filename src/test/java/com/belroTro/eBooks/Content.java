package com.belroTro.eBooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import contentserver.ContentServer;
import contentserver.SampleContent;

import java.io.File;
import java.nio.file.Files;

/**
 * Test support: the content-server stand-in with the sample content, started once per run (BaseAPI
 * points at it), and a wait for what runs on other threads.
 */
public final class Content {
    static ContentServer server;

    public static synchronized String start() throws Exception {
        if (server == null) {
            File root = SampleContent.write(Files.createTempDirectory("content").toFile());
            server = new ContentServer(root);
            System.setProperty("ebooks.baseUrl", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** Runs the main looper, in real time for the work of other threads, until the activity starts another. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }
}
