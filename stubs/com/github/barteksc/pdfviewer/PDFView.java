// Stand-in for the PDF view library (not served, a renderer); README names it.
// A plain view: it takes the Configurator's document and pages and reports the load to the
// listeners; it draws no PDF, only the page it stands at.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import app.pdflisteners.LoadListener;
import app.pdflisteners.PageListener;
import app.pdfsource.PdfSource;
import app.pdfutil.FitPolicy;

public class PDFView extends TextView {
    private PdfSource source;
    private int[] pages = new int[0];
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getPages() {
        return pages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public PdfSource getSource() {
        return source;
    }

    /** Options of one load, under the field names the app sets; a() loads. */
    public class Configurator {
        private final PdfSource documentSource;
        /** Pages shown, in order. */
        public int[] b;
        /** Swipe on (c), horizontal (h), annotations (i), double tap (j), antialias (n), page fling (o), page snap (p), night mode (q), auto spacing (l). */
        public boolean c, h, i, j, l, n, o, p, q;
        /** Page listener (d) and load listener (e). */
        public PageListener d;
        public LoadListener e;
        /** Default page (g) and spacing in dp (k). */
        public int g, k;
        public FitPolicy m;

        public Configurator(PdfSource documentSource) {
            this.documentSource = documentSource;
        }

        /** Loads: a missing file is reported as text, else the pages are taken and both listeners told. */
        public void a() {
            source = documentSource;
            pages = b != null ? b : new int[0];
            if (!documentSource.file.exists()) {
                setText("File not found: " + documentSource.file.getName());
                return;
            }
            currentPage = pages.length > 0 ? pages[0] : g;
            setText("Page " + (currentPage + 1) + " (" + pages.length + " pages)");
            if (e != null) e.hideLoadingViews();
            if (d != null) d.onPageChanged();
        }
    }
}
