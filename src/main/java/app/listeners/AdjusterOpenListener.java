/*
 * Click handler that calls the activity's launchActivity with a fresh Adjuster instance and the
 * number 5555, the same method BokehOpenListener calls with 6666.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.Adjuster;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class AdjusterOpenListener implements View.OnClickListener {
    public final BaseActivity activity;

    public AdjusterOpenListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.launchActivity(new Adjuster(), 5555);
    }
}
