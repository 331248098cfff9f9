/*
 * Closes the activity's text dialog when its view is clicked.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class DismissClickListener implements View.OnClickListener
{


    public final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Calls dismiss on the textDialog field's current value.
        this.activity.textDialog.dismiss();
    }

    public DismissClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
