// Stand-in for a text field's clear-text end icon (another app version's class, not in the
// build's libraries), under the name the app's files use; README names it.
package inputs;

import android.widget.EditText;

public class ClearTextHandler {
    public EditText editText;
    /** The clear icon shows only while there is text to clear. */
    public boolean iconVisible;

    public ClearTextHandler(EditText editText) {
        this.editText = editText;
    }

    public void refreshState() {
        iconVisible = editText.getText() != null && editText.getText().length() > 0;
    }
}
