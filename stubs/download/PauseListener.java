// Stand-in for the download library (not served); README names it.
// Pause listener: the download was paused.
package download;

public interface PauseListener {
    void onPause();
}
