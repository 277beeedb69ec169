/*
 * Wraps one target object and serves it to whichever callback the object is registered for. As a
 * jsoup visitor it collects text; as a download-start hook it shows the please-wait message; as a
 * component factory it returns the target as is. A target of the wrong type fails with a
 * ClassCastException at the cast.
 */
package app.jalvivo.ui;

import android.widget.TextView;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.jalviVo.IslamicBookActivity;

import databinding.DownloadDialogBinding;

import download.StartListener;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * One object serves three callback interfaces, and target's type depends on which one is used:
 * StringBuilder for head, IslamicBookActivity for onStart.
 */
public final class PleaseWaitMessageHandler implements StartListener, NodeVisitor, ComponentFactory<Object> {
    public final Object target;

    public PleaseWaitMessageHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void head(Node node, int i) {
        // Only TextNode contributes; other node types add nothing.
        if (node instanceof TextNode) {
            ((StringBuilder) this.target).append(((TextNode) node).text());
        }
    }

    @Override
    public void onStart() {
        TextView textView;
        IslamicBookActivity islamicBookActivity = (IslamicBookActivity) this.target;
        String str = IslamicBookActivity.bookFolder;
        DownloadDialogBinding binding = islamicBookActivity.dialogBinding;
        // Nothing happens when the dialog binding or its status view is absent.
        if (binding == null || (textView = binding.statusText) == null) {
            return;
        }
        textView.setText(islamicBookActivity.getString(R.string.pleaseWait));
    }

    @Override
    public Object create(ComponentContainer container) {
        // Returns the same object on every call; the container is not consulted.
        return this.target;
    }

}
