// Stand-in for the download library (not served); README names it.
// A download's progress: currentBytes received of totalBytes in all (totalBytes is -1 while unknown).
package download;

public final class Progress {
    public final long currentBytes, totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
