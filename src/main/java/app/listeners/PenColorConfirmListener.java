/*
 * Closes the pen colour dialog and, if a pen colour has been picked, sets it on the magic pen
 * view; otherwise it shows a toast asking for a colour.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class PenColorConfirmListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public PenColorConfirmListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Nothing happens while the activity is finishing, so neither the dialog nor a toast is
        // touched then.
        if (!this.activity.isFinishing())
        {
            // A penColor of 0 counts as no choice, which also rules out fully transparent black.
            if (this.activity.penColor != 0)
            {
                this.activity.colorPickerDialog.dismiss();
                this.activity.magicPenView.setColor(this.activity.penColor);
            } else
            {
                this.activity.colorPickerDialog.dismiss();
                Toast.makeText(this.activity, "Please Select color", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
