/*
 * Ends the bubble text screen by calling finish() on the BubbleControl activity when the attached
 * view is clicked; no text or colour is saved first.
 */
package app.bubbletext;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

/**
 * Closes the bubble text screen.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class CloseClickListener implements View.OnClickListener {

    public final BubbleControl bubble;

    public CloseClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        bubble.finish();
    }
}
