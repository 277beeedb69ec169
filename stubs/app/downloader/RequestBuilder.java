// Stand-in for the download library (not served); README names it.
// Downloads one request for real over HTTP on a background thread and reports start, progress,
// completion or error on the main thread; cancelAll stops every download in progress.
package app.downloader;

import android.os.Handler;
import android.os.Looper;
import download.CancelListener;
import download.DownloadListener;
import download.PauseListener;
import download.Progress;
import download.ProgressListener;
import download.StartListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "downloader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<RequestBuilder> running = ConcurrentHashMap.newKeySet();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final DownloadRequest request;
    public StartListener startListener;
    /**
     * This stub stores the pause listener but never calls it, and no download here can pause.
     */
    public PauseListener stopListener;
    public CancelListener cancelListener;
    public ProgressListener progressListener;
    private volatile boolean cancelled;

    public RequestBuilder(DownloadRequest request) {
        this.request = request;
    }

    /** Cancels every download in progress: its partial file is removed and its cancel listener told. */
    public static void cancelAll() {
        for (RequestBuilder builder : running) builder.cancelled = true;
    }

    public void enqueue(DownloadListener listener) {
        running.add(this);
        worker.execute(() -> {
            File file = new File(request.dir, request.fileName);
            try {
                if (cancelled) throw new InterruptedException();
                main.post(() -> { if (startListener != null) startListener.onStart(); });
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
                }
                long total = connection.getContentLengthLong(), done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (cancelled) throw new InterruptedException();
                        out.write(buffer, 0, n);
                        done += n;
                        Progress progress = new Progress(done, total);
                        main.post(() -> { if (progressListener != null) progressListener.onProgress(progress); });
                    }
                }
                main.post(listener::refreshBookList);
            } catch (InterruptedException e) {
                file.delete();
                main.post(() -> { if (cancelListener != null) cancelListener.onCancel(); });
            } catch (Exception e) {
                file.delete();
                android.util.Log.e("downloader", "failed: " + request.url, e);
                main.post(listener::dismissDialog);
            } finally {
                running.remove(this);
            }
        });
    }
}
