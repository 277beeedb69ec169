/*
 * Inflates pdf_view and binds the Quran para screen's title and loading texts, the PDFView, the
 * back button and the progress bar. The screen reaches each of them through a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belroTro.eBooks.R;
import com.github.barteksc.pdfviewer.PDFView;

/** View binding of pdf_view, the Quran para screen. */
public final class PdfViewBinding {
    public final ConstraintLayout root;
    public final TextView textTitle, textLoading;
    public final PDFView pdfView;
    public final ImageButton back;
    public final ProgressBar progressBar;

    private PdfViewBinding(View root) {
        // The root must be a ConstraintLayout; any of the five ids missing from pdf_view leaves
        // its field null.
        this.root = (ConstraintLayout) root;
        textTitle = root.findViewById(R.id.textTitle);
        textLoading = root.findViewById(R.id.textLoading);
        pdfView = root.findViewById(R.id.pdfView);
        back = root.findViewById(R.id.back);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static PdfViewBinding inflate(LayoutInflater inflater) {
        // Returns a detached tree for the caller to set as content.
        return new PdfViewBinding(inflater.inflate(R.layout.pdf_view, null, false));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
