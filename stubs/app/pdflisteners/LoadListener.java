// Stand-in for the PDF view library (not served, a renderer); README names it.
// Told once the document is loaded.
package app.pdflisteners;

public interface LoadListener {
    void hideLoadingViews();
}
