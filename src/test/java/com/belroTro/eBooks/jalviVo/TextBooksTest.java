/*
 * Robolectric tests for the text books. Each screen is built from the intent the screen before it
 * started, so one test walks a hadith collection from its download to the detail screen and
 * another walks the Quran to one para's PDF pages. The last two tests check that a cancel removes
 * the book folder and that a broken archive closes the dialog, shows TryAgain and removes its
 * folder. Content.start runs before every test.
 */
package com.belroTro.eBooks.jalviVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.jalvivo.ui.ExtractArchiveTask;

import com.belroTro.eBooks.Content;
import com.belroTro.eBooks.R;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-10: a text book downloaded and unpacked, its volumes, a volume's hadiths and one's detail; a Quran para. */
@RunWith(RobolectricTestRunner.class)
public class TextBooksTest {
    @Before
    public void server() throws Exception {
        Content.start();
    }

    @Test
    public void collectionDownloadsUnpacksAndShowsAHadith() throws Exception {
        IslamicBookActivity books = Robolectric.buildActivity(IslamicBookActivity.class).setup().get();
        // Position 1 with its two-line label picks the Bukhari collection, and the dialog must
        // already be showing before the download ends.
        books.onItemClick(1, "Sahih\nAl-Bukhari");
        assertTrue(books.progressDialog.isShowing());
        // The checks that follow expect the dialog closed and the unpacked 2.html in bookPath by
        // the time Content.nextStarted hands back the intent for the volume list.
        Intent volumes = Content.nextStarted(books);
        assertFalse(books.progressDialog.isShowing());
        assertTrue(new File(books.bookPath, "2.html").exists());

        BookAndParaNameListActivity list = Robolectric.buildActivity(BookAndParaNameListActivity.class, volumes).setup().get();
        assertEquals(2, list.names.length);
        list.onItemClick(1, "Volume 2");
        HadeesNameAndNoList hadiths = Robolectric.buildActivity(HadeesNameAndNoList.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Index 2 is the third hadith of Volume 2, so the lists hold three English entries and the
        // reference ends in Hadith 3.
        assertEquals("Book 2, Hadith 3", hadiths.referenceNos.get(2));
        assertEquals("حديث 3", hadiths.arabicDetails.get(2));
        assertEquals(3, hadiths.englishDetails.size());

        hadiths.onItemClick(2, hadiths.referenceNos.get(2));
        HadeesDetailActivity detail = Robolectric.buildActivity(HadeesDetailActivity.class,
                shadowOf(hadiths).getNextStartedActivity()).setup().get();
        assertEquals("Hadith 3 of volume 2.", detail.binding.textEnglishDetail.getText().toString());
        detail.binding.copy.performClick();
        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        // Copy joins the Arabic and English text with a newline, a space and a newline; the
        // clipboard text keeps a trailing space that the shared text below does not have.
        assertEquals("حديث 3\n \nHadith 3 of volume 2. ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.binding.share.performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("حديث 3\n \nHadith 3 of volume 2.", share.getStringExtra(Intent.EXTRA_TEXT));
        detail.binding.back.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void quranDownloadsAndAParaOpensItsPages() throws Exception {
        IslamicBookActivity books = Robolectric.buildActivity(IslamicBookActivity.class).setup().get();
        books.onItemClick(0, "Al-Quran\nKareem");
        BookAndParaNameListActivity paras = Robolectric.buildActivity(BookAndParaNameListActivity.class,
                Content.nextStarted(books)).setup().get();
        assertEquals(30, paras.names.length);
        paras.onItemClick(1, "Para 2");
        PDFQuranBooksView para = Robolectric.buildActivity(PDFQuranBooksView.class,
                shadowOf(paras).getNextStartedActivity()).setup().get();
        // Para 2 covers pages 21 to 40, so the PDF view gets 40 - 21 + 1 = 20 pages.
        assertEquals(21, para.firstPage.intValue());
        assertEquals(40, para.lastPage.intValue());
        assertEquals(20, para.binding.pdfView.getPages().length);
        // The PDFView stub tells the load listener only when the para's file exists, and this
        // check expects the progress bar hidden after that load.
        assertEquals(View.GONE, para.binding.progressBar.getVisibility());
        para.binding.back.performClick();
        assertTrue(para.isFinishing());
    }

    @Test
    public void cancelMidDownloadLeavesNoPartialFolder() {
        IslamicBookActivity books = Robolectric.buildActivity(IslamicBookActivity.class).setup().get();
        books.onItemClick(1, "Sahih\nAl-Bukhari");
        // The folder is made by hand so the cancel has something to delete, whether or not the
        // download has written anything yet.
        new File(books.bookPath).mkdirs();
        books.dialogBinding.cancelButton.performClick();
        assertFalse(new File(books.bookPath).exists());
        assertFalse(books.progressDialog.isShowing());
    }

    @Test
    public void corruptArchiveClosesTheDialogAndAsksToTryAgain() throws Exception {
        IslamicBookActivity books = Robolectric.buildActivity(IslamicBookActivity.class).setup().get();
        // The static bookFolder is set to match the folder and archive name written below.
        IslamicBookActivity.bookFolder = "broken";
        File dir = new File(books.getExternalFilesDir(null), ".IslamicBookData/broken");
        dir.mkdirs();
        // Plain text in place of a bzip2 tar, so unpacking fails.
        Files.write(new File(dir, "broken.tar.bz2").toPath(), "not an archive".getBytes());
        books.progressDialog.show();
        // The task's coroutine body runs here on the test thread, called straight through
        // invokeSuspend.
        new ExtractArchiveTask(books, dir.getPath(), null).invokeSuspend(Unit.INSTANCE);
        // Idling the main looper runs whatever the task posted there, so the dialog and toast
        // checks see its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(books.progressDialog.isShowing());
        assertEquals(books.getString(R.string.TryAgain), ShadowToast.getTextOfLatestToast());
        assertFalse(dir.exists());
    }
}
