/*
 * Receives download events for AudioBookActivity: each finished item refreshes the list, advances
 * currentIndex and starts the next download, while dismissDialog closes the download dialog.
 */
package app.solmelor;

import android.annotation.SuppressLint;

import com.belroTro.eBooks.audioBooks.AudioBookActivity;

import download.DownloadListener;

public final class AudioBookUiUpdater implements DownloadListener {
  public final AudioBookActivity activity;

  public AudioBookUiUpdater(AudioBookActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressLint("NotifyDataSetChanged")
  public void refreshBookList() {
    if (activity.adapter != null) {
      activity.adapter.notifyDataSetChanged();
    }
    // The index is bumped before downloadNext runs, so downloadNext sees the advanced value.
    activity.currentIndex++;
    activity.downloadNext();
  }

  @Override
  public void dismissDialog() {
    if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
      activity.downloadDialog.dismiss();
    }
  }
}
