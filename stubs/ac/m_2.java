// Stand-in for a class of Firebase Crashlytics (not served), under the name the app's files use; README names it.
// Its logger: debug (d) and warning (j) lines under the tag FirebaseCrashlytics.
package ac;

import android.util.Log;

public final class m_2 {
    public static final m_2 y = new m_2();

    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void j(String message, Throwable thrown) {
        Log.w("FirebaseCrashlytics", message, thrown);
    }
}
