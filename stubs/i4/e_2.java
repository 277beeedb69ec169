// Stand-in for the download library (not served); README names it.
// Start listener: the download started or resumed.
package i4;

public interface e_2 {
    void d();
}
