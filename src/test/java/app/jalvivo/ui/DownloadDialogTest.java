/*
 * Drives the text-book screen's download dialog by hand: it opens the dialog, calls the start,
 * progress and failure handlers directly, and checks the status text, the circle's animated value,
 * the toast and whether the dialog is still showing. Each progress update is followed by animate,
 * because the circle only reaches its new value after its animation has run on both the looper
 * clock and real time.
 */
package app.jalvivo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import download.Progress;

import at.grabner.circleprogress.CircleProgressView;

import circleprogress.animation.AnimationState;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: the download dialog's start text, progress circle and failure, through the text books' handlers. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    /** Runs the circle's animation ticks; its animation runs on the wall clock. */
    static void animate(CircleProgressView circle) throws InterruptedException {
        // The condition parses as (i < 150 && T != IDLE) || i == 0. One pass therefore always
        // runs, even if T already equals IDLE, and at most 150 passes of 20 ms (about 3 s) are
        // spent waiting.
        for (int i = 0; i < 150 && circle.T != AnimationState.IDLE || i == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep is needed because advancing only the looper clock leaves the wall
            // clock that the animation reads unchanged.
            Thread.sleep(20);
        }
    }

    @Test
    public void startProgressAndFailureShowInTheDialog() throws Exception {
        IslamicBookActivity books = Robolectric.buildActivity(IslamicBookActivity.class).setup().get();
        books.progressDialog.show();
        new PleaseWaitMessageHandler(books).onStart();
        assertEquals(books.getString(R.string.pleaseWait), books.dialogBinding.statusText.getText().toString());

        CircleProgressView circle = books.dialogBinding.progressView;
        new TaskDispatcher(0, books).onProgress(new Progress(30, 120)); // 30 of 120 bytes: 25 %
        animate(circle);
        assertEquals(25f, circle.E, 0.01f);
        new TaskDispatcher(0, books).onProgress(new Progress(1, 3));    // truncated: 33 %
        animate(circle);
        // A tolerance of 0.01 rules out 33.33, so 1 of 3 bytes must come out as a whole percent
        // rounded down.
        assertEquals(33f, circle.E, 0.01f);

        // dismissDialog is the final step of the download path. Here it ends in the failure
        // outcome, so both the toast text and the dialog state are checked afterwards.
        new DownloadCompleteHandler(books, books.bookPath).dismissDialog();
        assertEquals(books.getString(R.string.TryAgain), ShadowToast.getTextOfLatestToast());
        assertFalse(books.progressDialog.isShowing());
    }
}
