/*
 * Runs the app from its launcher intent as a manual run that prints instead of asserting. open
 * builds an activity from an intent through the full Robolectric lifecycle, and show prints its
 * class and visible texts. start chains them: it opens the launch activity, polls for the first
 * activity that one starts, then saves a PNG of the final window. Content.start must come first,
 * since it sets the base URL system property the app is pointed at.
 */
package com.belroTro.eBooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the manifest's launcher activity as Android does, with the
 * content-server stand-in running, lets it run past the splash, then prints the activity in front
 * with its texts and saves its window to target/start.png. Not a test: the default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("content server: " + Content.start());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = open(launch);
        show(front);
        // Polls at most 100 times with 50 ms real sleeps (about 5 s) so that work on other threads
        // can post back. Only the first started activity is followed; if none appears, front stays
        // the launcher activity.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = open(next);
                break;
            }
            Thread.sleep(50);
        }
        show(front);
        View window = front.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target directory must already exist, or the FileOutputStream constructor fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to target/start.png");
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component by reflection and checks that it is an
        // Activity. An intent without a component, or one naming a non-activity, fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void show(Activity activity) {
        System.out.println("in front: " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), "  ");
    }

    private static void texts(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            // Walks depth-first with children in order, passing the indent unchanged, so the
            // output is a flat list in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
