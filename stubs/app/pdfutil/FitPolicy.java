// Stand-in for the PDF view library (not served, a renderer); README names it.
// How a page is fitted to the view.
package app.pdfutil;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
