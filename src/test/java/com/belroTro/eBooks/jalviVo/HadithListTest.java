/*
 * Opens the hadith list on a volume written by hand and checks the text it extracts. open writes
 * the bytes as 1.html in the book folder for volume position 0 and passes the collection number as
 * folderPos, which selects the reference clean-up. With no file, the list offers a download that
 * records the static cachedPosition. The @After method clears that value so no later test sees it.
 */
package com.belroTro.eBooks.jalviVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The hadith list's rules: per-collection reference clean-ups, the charset, a missing volume. */
@RunWith(RobolectricTestRunner.class)
public class HadithListTest {
    @After
    public void noPendingDownload() {
        HadeesNameAndNoList.cachedPosition = null;
    }

    static HadeesNameAndNoList open(int folderPos, byte[] volume) throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".IslamicBookData/book");
        folder.mkdirs();
        // A null volume leaves the folder without 1.html, which is the missing-volume case.
        if (volume != null) Files.write(new File(folder, "1.html").toPath(), volume);
        Intent intent = new Intent().putExtra("folderName", "book").putExtra("subBookName", "Volume 1")
                .putExtra("folderPos", folderPos).putExtra("VolumePosition", 0);
        return Robolectric.buildActivity(HadeesNameAndNoList.class, intent).setup().get();
    }

    static byte[] html(String head, String body, String charset) {
        // Encodes the whole page in the given charset, so the same markup can be fed as UTF-8 or
        // as UTF-16LE bytes.
        return ("<html><head>" + head + "</head><body>" + body + "</body></html>").getBytes(Charset.forName(charset));
    }

    @Test
    public void collectionsSevenAndFourteenCleanTheirReferences() throws Exception {
        String item = "<div class=\"bottomItems\">%s</div>";
        // For collection 7, the labels and the trailing Report Error, Share, Copy and arrow text
        // are removed, leaving Book 1, Hadith 5 followed by the Arabic reference 7.
        HadeesNameAndNoList seven = open(7, html("", String.format(item,
                "Arabic/English book reference : Book 1, Hadith 5 Arabic reference : 7 Report Error | Share | Copy \u25bc"), "UTF-8"));
        assertEquals("Book 1, Hadith 5   7 ", seven.referenceNos.get(0));
        // For collection 14, the grade is dropped and each reference label removed, and a line
        // break separates reference 12 from the in-book reference.
        HadeesNameAndNoList fourteen = open(14, html("", String.format(item,
                "Grade: Sahih () Reference : 12 In-book reference : Book 2"), "UTF-8"));
        assertEquals("  12 \n  Book 2", fourteen.referenceNos.get(0));
    }

    @Test
    public void charsetComesFromTheByteOrderMarkElseUtf8() throws Exception {
        String body = "<div class=\"arabic_hadith_full\">\u062d\u062f\u064a\u062b</div>";
        assertEquals("\u062d\u062f\u064a\u062b", open(1, html("", body, "UTF-8")).arabicDetails.get(0));
        byte[] utf16 = html("", body, "UTF-16LE");
        // FF FE at the start is the UTF-16 little-endian byte order mark. With it the same text
        // still decodes; without it the page is read as UTF-8.
        byte[] withBom = new byte[utf16.length + 2];
        withBom[0] = (byte) 0xFF;
        withBom[1] = (byte) 0xFE;
        System.arraycopy(utf16, 0, withBom, 2, utf16.length);
        assertEquals("\u062d\u062f\u064a\u062b", open(1, withBom).arabicDetails.get(0));
        // An unknown charset name yields null rather than an exception.
        assertEquals(null, HadeesNameAndNoList.validateCharset("no-such-charset"));
    }

    @Test
    public void missingVolumeOffersItsDownload() throws Exception {
        HadeesNameAndNoList list = open(3, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the offer starts the text-book list, records position 1 and folder book in
        // static fields for the download, and finishes the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IslamicBookActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(1), HadeesNameAndNoList.cachedPosition);
        assertEquals("book", IslamicBookActivity.bookFolder);
        assertTrue(list.isFinishing());

        HadeesNameAndNoList declined = open(3, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining also finishes the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(declined.isFinishing());
    }
}
