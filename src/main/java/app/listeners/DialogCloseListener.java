/*
 * Dismisses the dialog held in activity.colorPickerDialog at click time. The field must already
 * hold a dialog, or the click throws.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class DialogCloseListener implements View.OnClickListener {
    public final BaseActivity activity;

    public DialogCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.colorPickerDialog.dismiss();
    }
}
