// Stand-in for the analytics service (not served): an event is logged and kept in memory,
// nothing is sent. Its cancelAll hands on to the download stand-in.
package analytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class AnalyticsLogger {
    /** Every event logged so far, as "name: text". */
    public static final List<String> events = new ArrayList<>();

    public static void logEvent(String name, String text) {
        events.add(name + ": " + text);
        Log.d("analytics", name + ": " + text);
    }

    /** The reset paths' cancel: every download in progress stops (the downloader's cancel-all). */
    public static void cancelAll() {
        app.downloader.RequestBuilder.cancelAll();
    }
}
