/*
 * Click handler that builds an instance of the activity's inner PrepareCropTask and executes it
 * with an empty argument array. No check stops a second click from starting another task while one
 * runs.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

/**
 * Starts a new PrepareCropTask on every click.
 */
public final class PrepareCropClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public PrepareCropClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.new PrepareCropTask().execute(new Void[0]);
    }
}
