// Stand-in for a text field's password-toggle end icon (another app version's class, not in the
// build's libraries), under the name the app's files use; README names it.
package inputs;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleHandler {
    public EditText editText;
    /** The end icon shows "visible" while the text is shown plainly. */
    public boolean passwordVisible;

    public PasswordToggleHandler(EditText editText) {
        this.editText = editText;
    }

    public void refreshState() {
        passwordVisible = !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
