/*
 * One callback object whose meaning depends on kind and target. then interprets a Task result,
 * onProgress drives the download dialog's circular progress, and execute cleans up an Uploader's
 * store. target is cast to IslamicBookActivity in onProgress and to Uploader in execute, so each
 * instance must be built with the type that fits the callback it serves.
 */
package app.jalvivo.ui;

import android.os.Bundle;
import android.util.Log;

import at.grabner.circleprogress.CircleProgressView;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import download.Progress;
import download.ProgressListener;

import java.io.File;
import java.io.IOException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import report.ReportLogger;
import report.SessionReport;

import storage.SynchronizationGuard;
import storage.Uploader;

/**
 * kind selects the branch taken in then. 2 handles the result of enqueuing a crash report. Any other
 * value reads a messaging response bundle.
 */
public final class TaskDispatcher implements ProgressListener, SynchronizationGuard.CriticalSection, Continuation<Object, Object> {
    public final int kind;
    public final Object target;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object then(Task<Object> task) {
        try {
            switch (this.kind) {
                case 2:
                    // A failed enqueue is only logged and reported as FALSE; the task's exception
                    // is not rethrown.
                    if (!task.isSuccessful()) {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                        return Boolean.FALSE;
                    }
                    SessionReport report = (SessionReport) task.getResult();
                    ReportLogger logger = ReportLogger.DEFAULT;
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    // TRUE is returned whether or not the file could be deleted; a failed delete
                    // is only logged.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    return Boolean.TRUE;
                default:
                    // getResult(IOException.class) rethrows an IOException from the task as is;
                    // any other failure comes out wrapped as a runtime exception.
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Keys are checked in order: registration_id first, then unregistered, then
                    // error. A bundle with both registration_id and error returns the id.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // The error "RST" becomes INSTANCE_ID_RESET and any other error text becomes
                    // the exception message. A bundle with none of the three keys is logged and
                    // reported as SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws itself and never returns; this throw only ends the method for the
            // compiler. It lets checked IOExceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onProgress(Progress progress) {
        // target must be the activity here; the value is shown only when the dialog binding and
        // its progress view exist.
        IslamicBookActivity islamicBookActivity = (IslamicBookActivity) this.target;
        String str = IslamicBookActivity.bookFolder;
        // Integer percentage that truncates: 30 of 120 gives 25, and 1 of 3 gives 33. A total of zero
        // throws ArithmeticException.
        long j = (progress.currentBytes * 100) / progress.totalBytes;
        DownloadDialogBinding binding = islamicBookActivity.dialogBinding;
        if (binding != null) {
            CircleProgressView circleProgressView = binding.progressView;
            if (circleProgressView != null) {
                circleProgressView.setValue(j);
            }
        }
    }

    @Override
    public final Object execute() {
        ((Uploader) this.target).store.cleanUp();
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
