/*
 * Checks the first screens by clicking on built activities and reading the intents that
 * Robolectric records instead of launching them. Each getNextStartedActivity call consumes one
 * recorded intent, so the checks read them in the order the clicks produced them. The privacy
 * start writes the same preference key and value that StartTest uses to mark a returning user.
 */
package com.belroTro.eBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import app.ui.RatingDialog;

import com.belroTro.eBooks.audioBooks.AudioBookActivity;
import com.belroTro.eBooks.imagesBooks.ImagesBookActivity;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;
import com.belroTro.eBooks.mediaBooks.MediaBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-5: the privacy screen, the main menu, the exit screen and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {
    @Test
    public void privacyStartStoresReturningUserAndOpensMenu() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The policy link opens as an ACTION_VIEW intent for the URL string resource rather than
        // as an in-app screen.
        privacy.binding.privacyText.performClick();
        Intent policy = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(privacy.getString(R.string.privacy_policy_url), policy.getDataString());

        privacy.binding.startButton.performClick();
        // Start stores splash = nextActivity in MyPrefsFileSplash, which the splash reads as a
        // returning user, and it finishes the privacy screen.
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertEquals("nextActivity", privacy.getSharedPreferences("MyPrefsFileSplash", 0).getString("splash", ""));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void mainMenuOpensTheListsTheRatingAndTheExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building the main menu must load the shared Quran typeface into the static field.
        assertNotNull(MainActivity.quranTypeface);
        // The buttons and lists arrays are index-matched: button i must open list activity i.
        int[] buttons = {R.id.textBooks, R.id.mediaBooks, R.id.imageBooks, R.id.audioBooks};
        Class<?>[] lists = {IslamicBookActivity.class, MediaBookActivity.class, ImagesBookActivity.class, AudioBookActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.rateButton).performClick();
        // The rate button shows a RatingDialog instead of starting an activity.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // Back on the main menu opens the exit screen rather than closing the app.
        main.onBackPressed();
        assertEquals(BackPressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenYesClosesTheAppNoReturns() {
        BackPressActivity yes = Robolectric.buildActivity(BackPressActivity.class).setup().get();
        yes.findViewById(R.id.yesButton).performClick();
        // Both buttons end by finishing the exit screen, so each button gets a freshly built
        // activity.
        assertTrue(yes.isFinishing());
        BackPressActivity no = Robolectric.buildActivity(BackPressActivity.class).setup().get();
        no.findViewById(R.id.noButton).performClick();
        assertTrue(no.isFinishing());
    }

    @Test
    public void ratingThanksLowStarsAndSendsHighStarsToTheStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each star count gets a new dialog, and choosing a rating alone closes it once the looper
        // has run.
        for (float stars = 1; stars <= 5; stars++) {
            RatingDialog dialog = new RatingDialog(main);
            dialog.show();
            ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(stars);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            Intent store = shadowOf(main).getNextStartedActivity();
            // One to three stars thank the user with a toast and start nothing. Four and five
            // start the store page for the app's package.
            if (stars <= 3) {
                assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
                assertEquals(null, store);
            } else {
                assertEquals("http://play.google.com/store/apps/details?id=com.belroTro.eBooks", store.getDataString());
            }
        }
        RatingDialog dialog = new RatingDialog(main);
        dialog.show();
        // The negative button closes the dialog without any rating.
        dialog.negativeButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
