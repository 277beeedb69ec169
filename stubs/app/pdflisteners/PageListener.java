// Stand-in for the PDF view library (not served, a renderer); README names it.
// Told when the page shown changes.
package app.pdflisteners;

public interface PageListener {
    void onPageChanged();
}
