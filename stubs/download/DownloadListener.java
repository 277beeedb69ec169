// Stand-in for the download library (not served); README names it.
// Completion listener: the file is complete, or the download failed.
package download;

public interface DownloadListener {
    void refreshBookList();

    void dismissDialog();
}
