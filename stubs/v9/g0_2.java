// Stand-in for a class of Firebase Crashlytics (not served), under the name the app's files use; README names it.
// A report enqueued for sending: its session id (c) and the file it was read from (b).
package v9;

import java.io.File;

public class g0_2 {
    private final String sessionId;
    private final File file;

    public g0_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public File b() {
        return file;
    }

    public String c() {
        return sessionId;
    }
}
