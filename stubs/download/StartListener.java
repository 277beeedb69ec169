// Stand-in for the download library (not served); README names it.
// Start listener: the download started or resumed.
package download;

public interface StartListener {
    void onStart();
}
