// Stand-in for the download library (not served); README names it.
// Cancel listener: the download was cancelled.
package download;

public interface CancelListener {
    void onCancel();
}
