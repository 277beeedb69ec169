package downloadlisteners;

import download.Progress;
import download.ProgressListener;
import download.StartListener;

/**
 * The start and progress listener of a download whose screen shows its own progress per file:
 * nothing to do on either.
 */
public final class DownloadStartListener implements StartListener, ProgressListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
