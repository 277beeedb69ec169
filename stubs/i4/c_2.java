// Stand-in for the download library (not served); README names it.
// Pause listener: the download was paused.
package i4;

public interface c_2 {
    void onPause();
}
