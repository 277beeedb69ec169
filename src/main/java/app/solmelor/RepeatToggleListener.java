/*
 * One click handler for three owners, chosen by kind. kind 0 flips repeat in an
 * AudioPlayerActivity and swaps the repeat button's background to match. kind 1 finishes a
 * PDFQuranBooksView. Any other kind empties a ClearTextHandler's field.
 */
package app.solmelor;

import android.view.View;

import com.belroTro.eBooks.R;
import com.belroTro.eBooks.audioBooks.AudioPlayerActivity;
import com.belroTro.eBooks.jalviVo.PDFQuranBooksView;

import inputs.ClearTextHandler;

public final class RepeatToggleListener implements View.OnClickListener {
  public final Object owner;
  public final int kind;

  public RepeatToggleListener(int kind1, Object owner1) {
    kind = kind1;
    owner = owner1;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        AudioPlayerActivity apActivity = (AudioPlayerActivity) owner;
        // toggle repeat
        boolean repeatState;
        // The new state is the opposite of repeatEnabled. The button shows repeat_sel when turning
        // on and repeat when turning off.
        if (!apActivity.repeatEnabled) {
          repeatState = true;
          if (apActivity.binding != null && apActivity.binding.repeatButton != null) {
            apActivity.binding.repeatButton.setBackgroundResource(R.drawable.repeat_sel);
          }
        } else {
          repeatState = false;
          // make repeat to off
          if (apActivity.binding != null && apActivity.binding.repeatButton != null) {
            apActivity.binding.repeatButton.setBackgroundResource(R.drawable.repeat);
          }
        }
        // The field is written after the background step, so a missing button still changes the
        // state. AudioCompletionListener reads it when the next track ends.
        apActivity.repeatEnabled = repeatState;
        return;
      case 1:
        PDFQuranBooksView pdfQuranBooksView = (PDFQuranBooksView) owner;
        pdfQuranBooksView.finish();
        return;
      default:
        ClearTextHandler handler = (ClearTextHandler) owner;
        if (handler.editText != null) {
          // Clearing the Editable in place keeps the same text object. A null Editable skips the
          // clear, but refreshState still runs.
          android.text.Editable editable = handler.editText.getText();
          if (editable != null) {
            editable.clear();
          }
          handler.refreshState();
        }
    }
  }
}
