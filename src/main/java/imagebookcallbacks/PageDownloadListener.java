package imagebookcallbacks;

import com.belroTro.eBooks.imagesBooks.ImagesBookActivity;

import download.DownloadListener;

/** One page of an image book is done: the next one follows; a failed one closes the dialog. */
public final class PageDownloadListener implements DownloadListener {
    public final ImagesBookActivity activity;

    public PageDownloadListener(ImagesBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshBookList() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.currentIndex++;
        activity.downloadNext();
    }

    @Override
    public void dismissDialog() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
