// Stand-in for the PDF view library (not served, a renderer); README names it.
// A PDF document read from a file.
package app.pdfsource;

import java.io.File;

public final class PdfSource {
    public final File file;

    public PdfSource(File file) {
        this.file = file;
    }
}
