/*
 * Opens the filters screen from the base activity when its view is clicked.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public final class OpenFiltersClickListener implements View.OnClickListener
{


    public final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        BaseActivity act = this.activity;

        // A new Filters_Act object and the number 9999 are passed to launchActivity on each click.
        act.launchActivity(
                new Filters_Act(),
                9999);
    }

    public OpenFiltersClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
