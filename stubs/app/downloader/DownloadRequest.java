// Stand-in for the download library (not served); README names it.
// What to download: a URL, the folder and the file name to save it under.
package app.downloader;

public final class DownloadRequest {
    public final String url, dir, fileName;

    public DownloadRequest(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
