/*
 * Takes an audio book from download to playback against the content server. The book list
 * downloads a folder, the index lists its tracks, and the player is driven through its buttons and
 * its completion listener. ShadowMediaPlayer needs media info for a path before it will prepare
 * it, so the played file is registered with a duration before the player is built. The second test
 * covers the time format, a missing track and cancelling a download.
 */
package com.belroTro.eBooks.audioBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import app.solmelor.AudioCompletionListener;

import com.belroTro.eBooks.Content;
import com.belroTro.eBooks.R;

import data.TrackTitles;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 16-18: an audio book downloaded track by track, its track list, and the player. */
@RunWith(RobolectricTestRunner.class)
public class AudioBooksTest {
    static void register(String path, int durationMs) {
        // The info gives the track a duration and a preparation delay of 0, and the seek checks
        // below depend on that duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    @Test
    public void audioBookDownloadsListsItsTracksAndPlaysOne() throws Exception {
        Content.start();
        AudioBookActivity books = Robolectric.buildActivity(AudioBookActivity.class).setup().get();
        books.onItemClick(1, "Masnoon_Duas");
        // Blocks until the download ends and the book list starts the index screen, then reuses
        // that intent to build the index.
        Intent index = Content.nextStarted(books);
        // After the download, the book's folder holds six files.
        assertEquals(6, new File(books.bookDirPath).list().length);
        assertFalse(books.downloadDialog.isShowing());

        AudioBooksIndexActivity tracks = Robolectric.buildActivity(AudioBooksIndexActivity.class, index).setup().get();
        assertEquals(TrackTitles.otherFolderTitles.length, tracks.binding.recyclerView.getAdapter().getItemCount());
        // Position 1 becomes IndexPos 2, which the player turns into file 002.mp3 and track number
        // 002: the numbering is one-based and padded to three digits.
        tracks.onItemClick(1, TrackTitles.otherFolderTitles[1]);
        Intent play = shadowOf(tracks).getNextStartedActivity();
        assertEquals(2, play.getIntExtra("IndexPos", 0));

        register(books.bookDirPath + "/002.mp3", 60000);
        ActivityController<AudioPlayerActivity> playing = Robolectric.buildActivity(AudioPlayerActivity.class, play).setup();
        AudioPlayerActivity player = playing.get();
        assertEquals(TrackTitles.otherFolderTitles[1], player.binding.textTitle.getText().toString());
        assertEquals("002", player.trackNumber);
        assertTrue(player.mediaPlayer.isPlaying());

        player.binding.playPauseIcon.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.binding.playPauseIcon.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        player.binding.backward.performClick();
        // Backward near the start of the track leaves the position under one second.
        assertTrue(player.mediaPlayer.getCurrentPosition() < 1000);
        player.mediaPlayer.seekTo(58000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // From 58 s into the 60 s track, forward must land at 59 s or later. The looper runs
        // before and after the click so the seek takes effect.
        player.binding.forward.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.getCurrentPosition() >= 59000);

        player.binding.repeatButton.performClick();
        assertTrue(player.repeatEnabled);
        // With repeat on, completion starts the track again.
        new AudioCompletionListener(player).onCompletion(player.mediaPlayer);
        assertTrue(player.mediaPlayer.isPlaying());
        player.binding.repeatButton.performClick();
        assertFalse(player.repeatEnabled);
        player.mediaPlayer.pause();
        // With repeat off and playback paused, completion keeps repeat off and leaves the button
        // showing the play icon.
        new AudioCompletionListener(player).onCompletion(player.mediaPlayer);
        assertFalse(player.repeatEnabled);
        assertEquals(R.drawable.play, shadowOf(player.binding.playPauseIcon.getDrawable()).getCreatedFromResId());

        player.binding.closeButton.performClick();
        assertTrue(player.isFinishing());
        MediaPlayer closed = player.mediaPlayer;
        // Runs the controller through pause, stop and destroy. The old player must end up
        // released, in state END, and the progress runnable must no longer be posted.
        playing.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(closed).getState());
        assertFalse(player.handler.hasCallbacks(player.progressRunnable));
        tracks.binding.backButton.performClick();
        assertTrue(tracks.isFinishing());
    }

    @Test
    public void playerRules() throws Exception {
        Content.start();
        // 3,725,000 ms is 3725 s, that is 1 h 2 min 5 s, shown as 1:2:05 with only the seconds
        // padded. 9000 ms is under an hour, so there is no hour field and the result is 0:09.
        assertEquals("1:2:05", AudioPlayerActivity.formatTime(3725000));
        assertEquals("0:09", AudioPlayerActivity.formatTime(9000));
        // IndexPos 3 selects title index 2. With no downloaded file, the player shows a File not
        // Found toast and stays stopped.
        AudioPlayerActivity missing = Robolectric.buildActivity(AudioPlayerActivity.class,
                new Intent().putExtra("folderName", "Juz_Amma").putExtra("folderPos", 0).putExtra("IndexPos", 3)).setup().get();
        assertEquals(TrackTitles.folderZeroTitles[2], missing.binding.textTitle.getText().toString());
        assertEquals("File not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(missing.mediaPlayer.isPlaying());

        AudioBookActivity books = Robolectric.buildActivity(AudioBookActivity.class).setup().get();
        books.onItemClick(0, "Juz_Amma");
        // The folder is created by hand so that cancel has something to delete.
        new File(books.bookDirPath).mkdirs();
        // Cancel removes the partial folder, resets currentIndex to 0 and closes the dialog.
        books.dialogBinding.cancelButton.performClick();
        assertFalse(new File(books.bookDirPath).exists());
        assertEquals(0, books.currentIndex);
        assertFalse(books.downloadDialog.isShowing());
        books.binding.backButton.performClick();
        assertTrue(books.isFinishing());
    }
}
