/*
 * Builds and shows a new colour picker dialog on each click and stores it in bubble.colorDialog.
 * The dialog's Ok button gets a ConfirmColorClickListener and its close button a
 * DismissClickListener, both acting on that field. While the dialog is open, the picker writes
 * each choice into bubble.textColor through BubbleColorListener, and only Ok copies that value
 * onto textInput.
 */
package app.bubbletext;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import common.util.shared.helper.WindowUtils;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;
import maa.girlscam_girls_camera_photo_editor.Utils.colorpicker.LineColorPicker;

/**
 * Opens the colour picker dialog for the bubble text
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class ColorPickerClickListener implements View.OnClickListener {

    public final BubbleControl bubble;

    public ColorPickerClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        // Each click builds a new dialog and replaces bubble.colorDialog; the Ok and close
        // listeners act on whichever dialog that field holds when tapped.
        bubble.colorDialog = new Dialog(bubble);
        bubble.colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(Color.TRANSPARENT, bubble.colorDialog.getWindow());
        // Not cancelable, so back presses and outside taps leave it open; only the Ok and close
        // buttons dismiss it.
        bubble.colorDialog.setCancelable(false);
        bubble.colorDialog.setContentView(R.layout.colorpicker);
        Button okButton = bubble.colorDialog.findViewById(R.id.ok);
        Button closeButton = bubble.colorDialog.findViewById(R.id.close);
        okButton.setOnClickListener(new ConfirmColorClickListener(bubble));
        closeButton.setOnClickListener(new DismissClickListener(bubble));

        LineColorPicker picker = bubble.colorDialog.findViewById(R.id.picker);
        Context applicationContext = bubble.getApplicationContext();
        // Fifteen palette entries, each resolved from a colour resource through the application
        // context.
        picker.setColors(new int[]{
                ContextCompat.getColor(applicationContext, R.color.white),
                ContextCompat.getColor(applicationContext, R.color.black),
                ContextCompat.getColor(applicationContext, R.color.md_red_500), ContextCompat.getColor(applicationContext, R.color.md_purple_500), ContextCompat.getColor(applicationContext, R.color.md_deep_purple_500),
                ContextCompat.getColor(applicationContext, R.color.md_blue_500),
                ContextCompat.getColor(applicationContext, R.color.md_light_blue_500),
                ContextCompat.getColor(applicationContext, R.color.md_cyan_500),
                ContextCompat.getColor(applicationContext, R.color.md_teal_500),
                ContextCompat.getColor(applicationContext, R.color.md_green_500),
                ContextCompat.getColor(applicationContext, R.color.md_yellow_500),
                ContextCompat.getColor(applicationContext, R.color.md_orange_500),
                ContextCompat.getColor(applicationContext, R.color.md_deep_orange_500),
                ContextCompat.getColor(applicationContext, R.color.pinka),
                ContextCompat.getColor(applicationContext, R.color.md_blue_grey_500),
        }); // Colors for palette

        // The cursor always starts on white, whatever bubble.textColor holds from an earlier pick.
        picker.setSelectedColor(Color.WHITE); // Color cursor

        // Each colour change overwrites bubble.textColor; closing with the close button leaves
        // that last value stored even though textInput is not updated.
        picker.setOnColorChangedListener(new BubbleColorListener(bubble));
        bubble.colorDialog.show();
    }
}
