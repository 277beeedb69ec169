// Stand-in for the download library (not served); README names it.
// Progress listener: bytes so far of the total.
package i4;

public interface d_2 {
    void e(f progress);
}
