// Stand-in for a class of Firebase Crashlytics; README names it.
// Its logger: debug (d) and warning (w) lines under the tag FirebaseCrashlytics.
package report;

import android.util.Log;

public final class ReportLogger {
    public static final ReportLogger DEFAULT = new ReportLogger();

    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void w(String message, Throwable thrown) {
        Log.w("FirebaseCrashlytics", message, thrown);
    }
}
