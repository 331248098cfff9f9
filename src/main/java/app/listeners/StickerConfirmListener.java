/*
 * Turns the text dialog's preview into a sticker on confirm, then closes the dialog that
 * TextDialogOpener stored in textDialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.image.util.ImageUtils;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class StickerConfirmListener implements View.OnClickListener{
    public final TextView textView;
    public final EditText editText;
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        TextView textView = this.textView;
        EditText editText = this.editText;
        // Both the preview text and the edit field must be non-empty. For example, an empty field
        // gives the "Please add text" toast and no sticker.
        if (!textView.getText().toString().isEmpty() && !editText.getText().toString().isEmpty()) {
            activity.loadSticker(ImageUtils.captureView(textView));
        } else {
            Toast.makeText(activity, "Please add text", Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so the dialog closes even when the text was rejected.
        activity.textDialog.dismiss();

    }

    public StickerConfirmListener(BaseActivity activity, TextView textView, EditText editText) {
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
    }
}
