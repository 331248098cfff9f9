/*
 * Click handler that calls the activity's launchActivity with a fresh BokehGPU instance and the
 * number 6666, where AdjusterOpenListener uses 5555.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;

public final class BokehOpenListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BokehOpenListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.launchActivity(new BokehGPU(), 6666);
    }
}
