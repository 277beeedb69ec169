package app.jalvivo.ui;

import a1.n1_2;

import ac.r_2;

import android.util.Log;

import androidx.lifecycle.q_2;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import mb.p;

import vb.a0_2;
import vb.b0_2;
import vb.m0_2;

/**
 * Coroutine body that unpacks "<archiveName>/<bookFolder>.tar.bz2" into "<external files
 * dir>/.IslamicBookData/<bookFolder>/". Example: archiveName "/d" and bookFolder "b" read
 * "/d/b.tar.bz2".
 */
public final class ExtractArchiveTask extends hb.h_2 implements p {
    public final IslamicBookActivity activity;
    public final String archiveName;

    public ExtractArchiveTask(IslamicBookActivity islamicBookActivity, String str, fb.d_2 continuation) {
        super(2, continuation);
        this.activity = islamicBookActivity;
        this.archiveName = str;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new ExtractArchiveTask(this.activity, this.archiveName, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ExtractArchiveTask) create((a0_2) obj, (fb.d_2) obj2)).invokeSuspend(db.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.s(obj);
        // String.valueOf turns a null directory into the text "null" instead of throwing.
        String valueOf = String.valueOf(this.activity.getExternalFilesDir(null));
        String str = File.separator;
        File file2 = new File(this.archiveName + str + IslamicBookActivity.bookFolder + ".tar.bz2");
        StringBuilder sb = new StringBuilder("dirPathOutput: ");
        sb.append(valueOf);
        Log.e("progress", sb.toString());
        Log.e("progress", "filePath: " + file2);
        // Nothing is extracted unless both the archive file and the output root exist; the task
        // then just returns.
        if (file2.exists() && new File(valueOf).exists()) {
            final String str2 = valueOf + str + ".IslamicBookData" + str + IslamicBookActivity.bookFolder + str;
            Log.e("progress", "filePath file " + file2 + " ");
            Log.e("progress", "filePath folder " + str2 + " ");
            // Unpack the .tar.bz2 archive into the book's data folder; each stream is closed in turn.
            try {
                FileInputStream fileInputStream = new FileInputStream(file2);
                try {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                    try {
                        final uc.a_2 bzipStream = new uc.a_2(bufferedInputStream);
                        try {
                            final rc.b_2 tarStream = new rc.b_2(bzipStream);
                            try {
                                // Entries are read one after another until i() returns null, and
                                // each is written by saveEntry under str2.
                                for (rc.a_2 entry = tarStream.i(); entry != null; entry = tarStream.i()) {
                                    if (str2 != null) {
                                        this.activity.saveEntry(entry, tarStream, str2);
                                    }
                                }
                                db.h_2 unit = db.h_2.a;
                            } catch (Throwable th) {
                                // Streams close innermost first: tar, bzip2, buffered, then file.
                                // While an error is propagating, that throwable is passed to the
                                // close call.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    n1_2.c(tarStream, th);
                                    throw th2;
                                }
                            }
                            n1_2.c(tarStream, null);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                n1_2.c(bzipStream, th3);
                                throw th4;
                            }
                        }
                        n1_2.c(bzipStream, null);
                    } catch (Throwable th5) {
                        try {
                            throw th5;
                        } catch (Throwable th6) {
                            n1_2.c(bufferedInputStream, th5);
                            throw th6;
                        }
                    }
                    n1_2.c(bufferedInputStream, null);
                } catch (Throwable th7) {
                    try {
                        throw th7;
                    } catch (Throwable th8) {
                        n1_2.c(fileInputStream, th7);
                        throw th8;
                    }
                }
                n1_2.c(fileInputStream, null);
                // This line only reads a field; the launch below uses the r_2 dispatcher.
                bc.c_2 defaultDispatcher = m0_2.a;
                // Back on the main thread, reset the progress dialog and open the book list.
                b0.a_2.e(b0_2.a(r_2.a), null, new ExtractionFinishedTask(this.activity, null), 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This log runs whether or not extraction succeeded.
            StringBuilder sb2 = new StringBuilder("filePath: 33 ");
            sb2.append(valueOf);
            sb2.append(File.separator);
            sb2.append(".IslamicBookData");
            sb2.append(File.separator);
            sb2.append(IslamicBookActivity.bookFolder);
            sb2.append(File.separator);
            Log.e("progress", sb2.toString());
        }
        return db.h_2.a;
    }
}
