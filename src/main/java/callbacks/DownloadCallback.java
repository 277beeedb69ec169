package callbacks;

import com.belroTro.eBooks.mediaBooks.MediaBookActivity;

import download.DownloadListener;

/** One file of a media book is done: the next one follows; a failed one closes the dialog. */
public final class DownloadCallback implements DownloadListener {
    public final MediaBookActivity activity;

    public DownloadCallback(MediaBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshBookList() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        MediaBookActivity.fileIndex++;
        activity.downloadNext();
    }

    @Override
    public void dismissDialog() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
