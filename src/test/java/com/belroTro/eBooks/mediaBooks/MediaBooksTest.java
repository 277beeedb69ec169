/*
 * Robolectric tests for the media books. The first downloads Ayat_ul_Kursi through
 * MediaBookActivity, builds ActivityMediaBookStoreView from the intent it started and drives the
 * seek bar, pause, replay, a trip to the background and the back button, ending with the media
 * player released. The second checks ProgressTask.lineAt on its own, then a listing that fails, a
 * cancel that removes the book folder, the completion listener and a timing file read from
 * internal storage.
 */
package com.belroTro.eBooks.mediaBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import c5.CompletionListener;
import c5.ProgressTask;

import com.belroTro.eBooks.Content;
import com.belroTro.eBooks.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 11-12: a media book listed, downloaded file by file and played with its pages in step. */
@RunWith(RobolectricTestRunner.class)
public class MediaBooksTest {
    @Test
    public void mediaBookDownloadsThenPlaysWithPagesInStep() throws Exception {
        Content.start();
        MediaBookActivity books = Robolectric.buildActivity(MediaBookActivity.class).setup().get();
        books.onItemClick(3, "Ayat_ul_Kursi");
        assertTrue(books.progressDialog.isShowing());
        Intent open = Content.nextStarted(books);
        // By the time the intent comes back, the book's folder must hold 11 entries and the static
        // fileIndex must be 0.
        assertEquals(11, new File(books.bookDirectory).list().length);
        assertFalse(books.progressDialog.isShowing());
        assertEquals(0, MediaBookActivity.fileIndex);

        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // gives the recitation 18000 ms of audio and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(books.bookDirectory + "/recitation.mp3"),
                new ShadowMediaPlayer.MediaInfo(18000, 0));
        ActivityController<ActivityMediaBookStoreView> playing = Robolectric.buildActivity(ActivityMediaBookStoreView.class, open).setup();
        ActivityMediaBookStoreView player = playing.get();
        // "00:00:02.00000" is 2000 ms: one line every two seconds
        assertEquals(Arrays.asList(0, 2000, 4000, 6000, 8000, 10000, 12000, 14000, 16000), player.timeList);
        // Nine timing lines give nine pages in the pager.
        assertEquals(9, player.binding.pager.getAdapter().getCount());
        assertTrue(player.mediaPlayer.isPlaying());

        // The seek bar counts lines, not milliseconds: progress 4 puts the pager on page 4.
        player.binding.seekBar.setProgress(4);
        assertEquals(4, player.binding.pager.getCurrentItem());
        // The pause button toggles: this tap pauses, and the tap after replay resumes.
        player.binding.pauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.binding.replayButton.performClick();
        assertEquals(0, player.binding.seekBar.getProgress());
        assertEquals(0, player.binding.pager.getCurrentItem());
        assertTrue(player.mediaPlayer.getCurrentPosition() < 2000);
        player.binding.pauseButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        // the screen goes to the background and back: the first tap resumes
        playing.pause().resume();
        player.binding.pauseButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        player.binding.pauseButton.performClick();
        player.binding.back.performClick();
        assertTrue(player.isFinishing());
        // The player is kept before destroy so its shadow can be checked afterwards; END is the
        // state ShadowMediaPlayer enters on release().
        MediaPlayer closed = player.mediaPlayer;
        playing.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(closed).getState());
    }

    @Test
    public void playerRulesAndDownloadFailures() throws Exception {
        ArrayList<Integer> times = new ArrayList<>(Arrays.asList(0, 2000, 4000));
        assertEquals(1, ProgressTask.lineAt(times, 3999));
        assertEquals(2, ProgressTask.lineAt(times, 60000));
        assertEquals(0, ProgressTask.lineAt(new ArrayList<>(), 500));

        Content.start();
        MediaBookActivity books = Robolectric.buildActivity(MediaBookActivity.class).setup().get();
        books.onItemClick(0, "AllahNames");  // not on the server: its listing fails
        // The failure is not reported at once, so this idles the main looper and sleeps, for at
        // most 100 × 50 ms = 5 s, until the dialog closes.
        for (int i = 0; i < 100 && books.progressDialog.isShowing(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(books.progressDialog.isShowing());
        assertEquals(books.getString(R.string.TryAgain), ShadowToast.getTextOfLatestToast());

        books.onItemClick(3, "Ayat_ul_Kursi");
        // The folder is made by hand so the cancel has something to delete.
        new File(books.bookDirectory).mkdirs();
        books.dialogBinding.cancelButton.performClick();
        assertFalse(new File(books.bookDirectory).exists());
        assertFalse(books.progressDialog.isShowing());

        ActivityMediaBookStoreView player = Robolectric.buildActivity(ActivityMediaBookStoreView.class,
                new Intent().putExtra("folderName", "none")).setup().get();
        player.isPlaying = true;
        // Completion is called straight on the listener, which must clear isPlaying and leave
        // pageIndex at 1.
        new CompletionListener(player).onCompletion(player.mediaPlayer);
        assertFalse(player.isPlaying);
        assertEquals(1, player.pageIndex);

        // a book kept only in internal storage: its timing file is read from there
        File internal = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".IslamicBookData/internal");
        internal.mkdirs();
        // A header row and one line at 00:00:03.00000, which gives a single time of 3000 ms.
        Files.write(new File(internal, "timing.txt").toPath(), "time,page,verse\n00:00:03.00000,page_01.jpg,Verse 1\n".getBytes());
        player = Robolectric.buildActivity(ActivityMediaBookStoreView.class,
                new Intent().putExtra("folderName", "internal")).setup().get();
        assertEquals(Arrays.asList(3000), player.timeList);
    }
}
