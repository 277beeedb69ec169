/*
 * Calls the callback methods of the app's handler classes outside their screens.
 * CompositeCallbackHandler is used as a JSON reader, a cursor reader and a task continuation, and
 * TaskDispatcher as a messaging-response parser, report uploader and event pruner. The text
 * visitor, native-ad callback, text-field toggles and file wrapper are covered too. Every callback
 * gets hand-built input such as a JsonReader, a MatrixCursor or a task from Tasks.forResult or
 * Tasks.forException, so no network or service runs. The native-ad checks read and write static
 * fields on NativeAdsManager, which stay set for the rest of the run.
 */
package app.jalvivo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.JsonReader;
import android.widget.EditText;

import app.ads.NativeAdCallback;
import app.ads.NativeAdsManager;
import app.files.FileDataWrapper;
import app.solmelor.PasswordVisibilityToggle;
import app.solmelor.RepeatToggleListener;

import admodels.NativeAdModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import inputs.ClearTextHandler;
import inputs.PasswordToggleHandler;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.CountDownLatch;

import model.BuildIdMapping;

import org.jsoup.Jsoup;
import org.jsoup.select.NodeTraversor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import report.SessionReport;

import storage.EventDatabase;
import storage.Uploader;

/** Job 21: the library callbacks that the app's handler classes also carry. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    /**
     * Wraps the literal in a JsonReader so that read sees an ordinary token stream. read returns
     * Object, so callers cast the result.
     */
    static Object readBuildId(String json) throws IOException {
        return new CompositeCallbackHandler().read(new JsonReader(new StringReader(json)));
    }

    @Test
    public void compositeHandlerReadsBuildIdsAndJoinsBlobs() throws Exception {
        // The unknown extra array must be skipped without failing, while the three known fields
        // are copied exactly as given.
        BuildIdMapping id = (BuildIdMapping) readBuildId("{\"buildId\":\"b1\",\"libraryName\":\"libx\",\"arch\":\"arm64\",\"extra\":[1,2]}");
        assertEquals("b1", id.buildId);
        assertEquals("libx", id.libraryName);
        assertEquals("arm64", id.arch);
        try {
            // Without libraryName, read throws an IllegalStateException whose message names the
            // missing field, so an incomplete mapping never comes back partly filled.
            readBuildId("{\"buildId\":\"b1\",\"arch\":\"x86\"}");
            fail("a missing library name is an error");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("libraryName"));
        }
        // Each row holds one blob in the bytes column, and apply concatenates them in row order:
        // {1, 2} then {3} gives {1, 2, 3}.
        MatrixCursor cursor = new MatrixCursor(new String[]{"bytes"});
        cursor.addRow(new Object[]{new byte[]{1, 2}});
        cursor.addRow(new Object[]{new byte[]{3}});
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) new CompositeCallbackHandler().apply(cursor));
        // Passing a plain value yields a task whose result is null. A completed task whose result
        // is null instead maps to the number 403.
        assertNull(new CompositeCallbackHandler().then((Object) "fetched").getResult());
        assertEquals(403, new CompositeCallbackHandler().then(Tasks.forResult(null)));
    }

    static Object messagingResult(Bundle bundle) {
        // The null second argument means that parsing a messaging response needs no activity.
        return new TaskDispatcher(0, null).then(Tasks.forResult(bundle));
    }

    static String messagingError(Bundle bundle) {
        try {
            messagingResult(bundle);
            // AssertionError is an Error, not an Exception, so the catch below does not take it
            // and the test fails when no error was raised.
            throw new AssertionError("no error");
        } catch (Exception e) {
            // Every failure must arrive as an IOException, and its message is the error code the
            // caller compares.
            assertTrue(e instanceof IOException);
            return e.getMessage();
        }
    }

    static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void taskDispatcherReadsResponsesAndReports() throws Exception {
        // Worked cases: a registration_id or unregistered value comes back as is. Error RST is
        // renamed INSTANCE_ID_RESET, other error codes pass through unchanged, and an empty or
        // null bundle becomes SERVICE_NOT_AVAILABLE.
        assertEquals("token", messagingResult(bundle("registration_id", "token")));
        assertEquals("app", messagingResult(bundle("unregistered", "app")));
        assertEquals("INSTANCE_ID_RESET", messagingError(bundle("error", "RST")));
        assertEquals("TOO_MANY", messagingError(bundle("error", "TOO_MANY")));
        assertEquals("SERVICE_NOT_AVAILABLE", messagingError(new Bundle()));
        assertEquals("SERVICE_NOT_AVAILABLE", messagingError(null));

        File report = File.createTempFile("report", ".json");
        // A successful upload answers TRUE and deletes the report file, so a sent report is not
        // kept on disk. A failed task answers FALSE.
        assertEquals(Boolean.TRUE, new TaskDispatcher(2, null).then(Tasks.forResult(new SessionReport("s1", report))));
        assertFalse(report.exists());
        Task<Object> failed = Tasks.forException(new IOException("offline"));
        assertEquals(Boolean.FALSE, new TaskDispatcher(2, null).then(failed));

        EventDatabase store = new EventDatabase();
        // One event is stamped at time 0 and one at the current time. After execute, exactly one
        // remains.
        store.events.add(new long[]{0});
        store.events.add(new long[]{System.currentTimeMillis()});
        new TaskDispatcher(3, new Uploader(store)).execute();
        assertEquals(1, store.events.size());
    }

    @Test
    public void pleaseWaitHandlerCollectsTextAndNativeCallbackKeepsTheAd() throws Exception {
        StringBuilder text = new StringBuilder();
        // The handler visits every node and appends the text nodes, so the text split across p and
        // b joins as One two, keeping the space from the source.
        NodeTraversor.traverse(new PleaseWaitMessageHandler(text), Jsoup.parse("<p>One <b>two</b></p>"));
        assertEquals("One two", text.toString());
        // create ignores its argument here and returns the same builder it collects into.
        assertEquals(text, new PleaseWaitMessageHandler(text).create(null));

        NativeAdModel[] shown = {null};
        NativeAdModel ad = new NativeAdModel("h", "b", "c", null, null);
        // isLoading starts as true so that the callback clearing it can be observed.
        NativeAdsManager.isLoading = true;
        // The loaded ad is passed to the listener's showNativeAd, cached in loadedNativeAd, and
        // the loading flag is cleared.
        new NativeAdCallback(new listener.AdStateListener() {
            public void hideAds() {}
            public void showNativeAd(NativeAdModel loaded) { shown[0] = loaded; }
            public void showAdError(aderrors.AdLoadFailure error) {}
        }).onNativeAdLoaded(ad);
        assertEquals(ad, shown[0]);
        assertEquals(ad, NativeAdsManager.loadedNativeAd);
        assertFalse(NativeAdsManager.isLoading);
        CountDownLatch latch = new CountDownLatch(1);
        // The latch form of the callback counts down once when the task completes, even though the
        // result is null.
        new NativeAdCallback(latch).then(Tasks.forResult(null));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void textFieldTogglesAndFileResource() throws Exception {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        PasswordToggleHandler password = new PasswordToggleHandler(field);
        // With 1 as the first argument, the toggle shows the password as plain text by dropping
        // the transformation method, and it records the visible state.
        new PasswordVisibilityToggle(1, password).onClick(field);
        assertNull(field.getTransformationMethod());
        assertTrue(password.passwordVisible);
        ClearTextHandler clear = new ClearTextHandler(field);
        // With 2 as the first argument, the same kind of listener empties the field and hides the
        // clear icon.
        new RepeatToggleListener(2, clear).onClick(field);
        assertEquals("", field.getText().toString());
        assertFalse(clear.iconVisible);

        File file = File.createTempFile("data", ".bin");
        // get hands back the very File the wrapper was built with.
        FileDataWrapper resource = new FileDataWrapper(file);
        assertEquals(file, resource.get());
        assertEquals(1, resource.getSize());
    }
}
