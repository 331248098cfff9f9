/*
 * Gives textInput focus and toggles the soft keyboard through InputMethodManager when the attached
 * view is clicked.
 */
package app.bubbletext;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

/**
 * To enable users to bring up the keyboard
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class KeyboardToggleClickListener implements View.OnClickListener {

    public final BubbleControl bubble;

    public KeyboardToggleClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        final EditText textInput = bubble.textInput;
        // Focus comes first so that the keyboard edits textInput.
        textInput.requestFocus();
        // Without an input method service the click only moves focus; otherwise toggleSoftInput is
        // called with SHOW_FORCED and HIDE_IMPLICIT_ONLY.
        if (bubble.getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            ((InputMethodManager) bubble.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
