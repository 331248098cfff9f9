/*
 * On click, passes a newly built RainBowGPU object and request code 7777 to the activity's
 * launchActivity; a fresh object is created for every click.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;

public final class OpenRainbowListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.launchActivity(new RainBowGPU(), 7777);
    }

    public OpenRainbowListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
