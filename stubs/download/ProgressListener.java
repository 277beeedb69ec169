// Stand-in for the download library (not served); README names it.
// Progress listener: bytes so far of the total.
package download;

public interface ProgressListener {
    void onProgress(Progress progress);
}
