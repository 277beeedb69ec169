// Stand-in for a class of Firebase Crashlytics (not served), under the name the app's files use; README names it.
// A native library's build id: architecture (a), library name (b) and build id (c).
package x9;

public final class d_2 {
    public final String arch, libraryName, buildId;

    d_2(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    public static final class a_2 {
        public String a, b, c;

        /** Builds the value; a missing field is an error. */
        public d_2 a() {
            if (a == null || b == null || c == null) {
                throw new IllegalStateException("Missing required properties:" + (a == null ? " arch" : "")
                        + (b == null ? " libraryName" : "") + (c == null ? " buildId" : ""));
            }
            return new d_2(a, b, c);
        }
    }
}
