// Stand-in for a class of Firebase Crashlytics; README names it.
// A report enqueued for sending: its session id and the file it was read from.
package report;

import java.io.File;

public class SessionReport {
    private final String sessionId;
    private final File file;

    public SessionReport(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public File getReportFile() {
        return file;
    }

    public String getSessionId() {
        return sessionId;
    }
}
