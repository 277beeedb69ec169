// Stand-in for a class of Firebase Crashlytics; README names it.
// A native library's build id: architecture, library name and build id.
package model;

public final class BuildIdMapping {
    public final String arch, libraryName, buildId;

    BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    public static final class Builder {
        public String arch, libraryName, buildId;

        /** Builds the value; a missing field is an error. */
        public BuildIdMapping build() {
            if (arch == null || libraryName == null || buildId == null) {
                throw new IllegalStateException("Missing required properties:" + (arch == null ? " arch" : "")
                        + (libraryName == null ? " libraryName" : "") + (buildId == null ? " buildId" : ""));
            }
            return new BuildIdMapping(arch, libraryName, buildId);
        }
    }
}
