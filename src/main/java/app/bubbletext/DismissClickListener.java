package app.bubbletext;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

/**
 * When the user taps the close button on the colour picker !
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class DismissClickListener implements View.OnClickListener {
    public final BubbleControl bubble;

    public DismissClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        // Closes the colour picker without applying the chosen colour to the text.
        bubble.colorDialog.dismiss();
    }
}
