/*
 * Coroutine body that unpacks a downloaded .tar.bz2 book archive into the app's external files
 * folder and then hands control back to the main thread. DownloadCompleteHandler starts it with
 * the activity and the archive's directory. Both the archive path and the output path are built
 * from the static IslamicBookActivity.bookFolder, so that field must already name the book. Each
 * entry read through the bzip2 and tar readers goes to the activity's saveEntry. On success it
 * launches ExtractionFinishedTask on the main dispatcher; on an exception it deletes the partial
 * output and shows the retry toast through DownloadCompleteHandler.
 */
package app.jalvivo.ui;

import android.util.Log;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

public final class ExtractArchiveTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IslamicBookActivity activity;
    /**
     * This is a directory path, not a file name: the archive is expected at
     * archiveName/<bookFolder>.tar.bz2.
     */
    public final String archiveName;

    public ExtractArchiveTask(IslamicBookActivity islamicBookActivity, String str, Continuation continuation) {
        // The arity of 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.activity = islamicBookActivity;
        this.archiveName = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Standard suspend-lambda plumbing: a fresh copy bound to the given continuation, so each
        // launch runs its own instance.
        return new ExtractArchiveTask(this.activity, this.archiveName, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope argument is not used; the body starts with Unit as its resume value.
        return ((ExtractArchiveTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(obj);
        // getExternalFilesDir may return null; String.valueOf then gives the text "null", which
        // the exists() check below tests as a relative path.
        String valueOf = String.valueOf(this.activity.getExternalFilesDir(null));
        String str = File.separator;
        // Example: with archiveName "/x/dl" and bookFolder "book1", the archive is
        // /x/dl/book1.tar.bz2.
        File file2 = new File(this.archiveName + str + IslamicBookActivity.bookFolder + ".tar.bz2");
        StringBuilder sb = new StringBuilder("dirPathOutput: ");
        sb.append(valueOf);
        Log.e("progress", sb.toString());
        Log.e("progress", "filePath: " + file2);
        // If the archive or the files folder is missing, nothing is extracted and the method
        // returns without closing the progress dialog.
        if (file2.exists() && new File(valueOf).exists()) {
            // The output folder ends with a separator; with files dir "/x/files" and bookFolder
            // "book1" it is /x/files/.IslamicBookData/book1/.
            final String str2 = valueOf + str + ".IslamicBookData" + str + IslamicBookActivity.bookFolder + str;
            Log.e("progress", "filePath file " + file2 + " ");
            Log.e("progress", "filePath folder " + str2 + " ");
            // Unpack the .tar.bz2 archive into the book's data folder; each stream is closed in turn.
            try {
                FileInputStream fileInputStream = new FileInputStream(file2);
                try {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                    try {
                        final BZip2CompressorInputStream bzipStream = new BZip2CompressorInputStream(bufferedInputStream);
                        try {
                            final TarArchiveInputStream tarStream = new TarArchiveInputStream(bzipStream);
                            try {
                                // Entries are read one after another until getNextEntry() returns null, and
                                // each is written by saveEntry under str2.
                                for (TarArchiveEntry entry = tarStream.getNextEntry(); entry != null; entry = tarStream.getNextEntry()) {
                                    if (str2 != null) {
                                        this.activity.saveEntry(entry, tarStream, str2);
                                    }
                                }
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable th) {
                                // Each nested level closes its own stream, attaching any close
                                // failure to the original throwable as suppressed, and rethrows
                                // outward, so the innermost stream closes first.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(tarStream, th);
                                    throw th2;
                                }
                            }
                            // On the normal path the tar stream closes here, then the bzip,
                            // buffered and file streams below, innermost first.
                            CloseableKt.closeFinally(tarStream, null);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(bzipStream, th3);
                                throw th4;
                            }
                        }
                        CloseableKt.closeFinally(bzipStream, null);
                    } catch (Throwable th5) {
                        try {
                            throw th5;
                        } catch (Throwable th6) {
                            CloseableKt.closeFinally(bufferedInputStream, th5);
                            throw th6;
                        }
                    }
                    CloseableKt.closeFinally(bufferedInputStream, null);
                } catch (Throwable th7) {
                    try {
                        throw th7;
                    } catch (Throwable th8) {
                        CloseableKt.closeFinally(fileInputStream, th7);
                        throw th8;
                    }
                }
                CloseableKt.closeFinally(fileInputStream, null);
                // This line only reads a field; the launch below uses the main dispatcher.
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Back on the main thread, reset the progress dialog and open the book list.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtractionFinishedTask(this.activity, null));
            } catch (Exception e) {
                // Only Exception is caught here, so an Error from extraction still escapes the
                // coroutine once the streams are closed.
                e.printStackTrace();
                // A corrupt archive or a failed write: the partial book is removed, as on cancel, so
                // that a new try downloads it again; as for a failed download, the dialog closes and
                // the user is asked to try again.
                this.activity.deleteRecursively(new File(str2));
                this.activity.runOnUiThread(() -> new DownloadCompleteHandler(this.activity, this.archiveName).dismissDialog());
            }
            // This log runs after both the success and the failure path and records the same
            // folder path as str2.
            StringBuilder sb2 = new StringBuilder("filePath: 33 ");
            sb2.append(valueOf);
            sb2.append(File.separator);
            sb2.append(".IslamicBookData");
            sb2.append(File.separator);
            sb2.append(IslamicBookActivity.bookFolder);
            sb2.append(File.separator);
            Log.e("progress", sb2.toString());
        }
        // Unit marks completion; this body never suspends.
        return Unit.INSTANCE;
    }
}
