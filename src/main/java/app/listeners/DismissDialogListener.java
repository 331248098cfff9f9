/*
 * Closes the activity's colour picker dialog without applying any colour. The dialog field must
 * already be set when the click arrives.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class DismissDialogListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public DismissDialogListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.colorPickerDialog.dismiss();
    }
}
