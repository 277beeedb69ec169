// Stand-in for the download library (not served); README names it.
// Cancel listener: the download was cancelled.
package i4;

public interface a_2 {
    void onCancel();
}
