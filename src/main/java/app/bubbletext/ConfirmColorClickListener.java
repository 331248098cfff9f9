/*
 * Handles the colour dialog's Ok button: unless the activity is finishing, it closes
 * bubble.colorDialog and copies bubble.textColor onto textInput.
 */
package app.bubbletext;

import android.view.View;
import android.widget.Toast;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

/**
 * When the Ok button on the color picker is taped
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class ConfirmColorClickListener implements View.OnClickListener {

    public final BubbleControl bubble;

    public ConfirmColorClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        if (bubble.isFinishing()) {
            return;
        }
        // A textColor of 0 counts as no selection: the dialog still closes, a toast asks for a
        // colour and textInput keeps its current colour.
        if (bubble.textColor != 0) {
            bubble.colorDialog.dismiss();
        } else {
            bubble.colorDialog.dismiss();
            Toast.makeText(bubble, "Please Select color", Toast.LENGTH_SHORT).show();
            return;
        }
        bubble.textInput.setTextColor(bubble.textColor);
    }
}
