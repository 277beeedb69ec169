// Stand-in for the download library (not served); README names it.
// A download's progress: t bytes received of u in all (u is -1 while unknown).
package i4;

public final class f {
    public final long t, u;

    public f(long t, long u) {
        this.t = t;
        this.u = u;
    }
}
