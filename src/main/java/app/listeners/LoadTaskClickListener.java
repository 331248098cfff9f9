package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

/**
 * Starts a new LoadTask on every click.
 */
public final class LoadTaskClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public LoadTaskClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An AsyncTask can run only once, so each click needs a new instance.
        this.activity.new PrepareCropTask().execute(new Void[0]);
    }
}
