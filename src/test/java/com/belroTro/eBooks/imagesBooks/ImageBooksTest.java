/*
 * Follows an image book from its download through the index to the page viewer, then checks a
 * folder with a missing page and one with too few pages. A finished download ends with the book
 * list starting the index, whose intent builds the index screen. A click there starts the viewer
 * at that entry's page.
 */
package com.belroTro.eBooks.imagesBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belroTro.eBooks.Content;

import data.TrackTitles;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 13-15: an image book downloaded page by page, its index, and its pages at an entry. */
@RunWith(RobolectricTestRunner.class)
public class ImageBooksTest {
    @Test
    public void imageBookDownloadsAndItsIndexOpensThePagesAtAnEntry() throws Exception {
        Content.start();
        ImagesBookActivity books = Robolectric.buildActivity(ImagesBookActivity.class).setup().get();
        // Position 0 with the book's folder name starts the download, since no folder for it
        // exists yet.
        books.onItemClick(0, "HAJJ_and_UMRAH");
        Intent index = Content.nextStarted(books);
        // The download leaves 35 files in the book's folder, while the viewer below shows 33
        // pages.
        assertEquals(35, new File(books.folderPath).list().length);
        assertFalse(books.progressDialog.isShowing());

        ImagesBooksIndexActivity entries = Robolectric.buildActivity(ImagesBooksIndexActivity.class, index).setup().get();
        assertEquals(TrackTitles.hajjUmrahIndex.length, entries.binding.recyclerView.getAdapter().getItemCount());
        // Entry 2 must open the viewer at page hajjUmrahIndexPages[2].
        entries.onItemClick(2, "Tawaf");
        ImagesViewActivity pages = Robolectric.buildActivity(ImagesViewActivity.class,
                shadowOf(entries).getNextStartedActivity()).setup().get();
        assertEquals(33, pages.binding.viewPager.getAdapter().getCount());
        assertEquals((int) TrackTitles.hajjUmrahIndexPages[2], pages.binding.viewPager.getCurrentItem());

        // a downloaded book opens its index straight away
        books.onItemClick(0, "HAJJ_and_UMRAH");
        assertEquals(ImagesBooksIndexActivity.class.getName(), shadowOf(books).getNextStartedActivity().getComponent().getClassName());

        // a missing page leaves the pager without an adapter
        new File(books.folderPath, TrackTitles.hajjUmrahPages[5] + ".jpg").delete();
        ImagesViewActivity incomplete = Robolectric.buildActivity(ImagesViewActivity.class,
                new Intent().putExtra("folderName", "HAJJ_and_UMRAH").putExtra("folderPos", 0).putExtra("IndexPos", 0)).setup().get();
        assertNull(incomplete.binding.viewPager.getAdapter());
    }

    @Test
    public void tooFewPagesDownloadAgainAndCancelRemovesThem() throws Exception {
        Content.start();
        ImagesBookActivity books = Robolectric.buildActivity(ImagesBookActivity.class).setup().get();
        // This is the same folder that the download fills, created empty so that it exists but
        // holds too few pages.
        File folder = new File(books.getExternalFilesDir(null), ".IslamicBookData/HAJJ_and_UMRAH");
        folder.mkdirs();
        books.onItemClick(0, "HAJJ_and_UMRAH");
        // An existing folder with too few pages does not open the index; the download dialog shows
        // instead.
        assertNull(shadowOf(books).getNextStartedActivity());
        assertTrue(books.progressDialog.isShowing());
        // Cancel deletes the partial folder and closes the dialog.
        books.dialogBinding.cancelButton.performClick();
        assertFalse(folder.exists());
        assertFalse(books.progressDialog.isShowing());
        books.binding.backButton.performClick();
        assertTrue(books.isFinishing());
    }
}
