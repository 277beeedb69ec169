/*
 * Click handler whose kind picks the action: kind 0 stops an AudioPlayerActivity player and closes
 * the activity, and any other kind switches a PasswordToggleHandler's field between masked and
 * plain text.
 */
package app.solmelor;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;

import inputs.PasswordToggleHandler;

public final class PasswordVisibilityToggle implements View.OnClickListener {
  public final int kind;
  public final Object owner;

  public PasswordVisibilityToggle(int kind1, Object owner1) {
    kind = kind1;
    owner = owner1;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        AudioPlayerActivity apa = (AudioPlayerActivity) owner;
        if (apa.mediaPlayer != null) {
          apa.mediaPlayer.stop();
        }
        apa.finish();
        return;
      default:
        PasswordToggleHandler fragment = ((PasswordToggleHandler) owner);
        if (fragment.editText != null) {
          // Save current selection
          int selectionEnd = fragment.editText.getSelectionEnd();

          // Toggle password visibility
          boolean isPasswordHidden = fragment.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
          // A PasswordTransformationMethod means the text is masked, so it is replaced by null to
          // show plain text. Any other method, null included, is swapped for the masking one.
          fragment.editText.setTransformationMethod(
              isPasswordHidden ? null : PasswordTransformationMethod.getInstance()
          );

          // Restore selection
          if (selectionEnd >= 0) {
            fragment.editText.setSelection(selectionEnd);
          }

          // refreshState runs only when editText exists, after the visibility has changed.
          fragment.refreshState();
        }
    }

  }
}
