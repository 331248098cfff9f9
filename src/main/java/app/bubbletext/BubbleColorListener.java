/*
 * Receives colour changes from the picker and stores each value in bubble.textColor; nothing is
 * drawn here, and ConfirmColorClickListener later applies the stored colour to textInput.
 */
package app.bubbletext;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

import app.colorpicker.ColorSelectCallback;

/**
 * interface updating the selected colour of the bubble text
 */
public final class BubbleColorListener implements ColorSelectCallback {

    public final BubbleControl bubble;

    public BubbleColorListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onColorChanged(final int newValue) {
        bubble.textColor = newValue;
    }
}
