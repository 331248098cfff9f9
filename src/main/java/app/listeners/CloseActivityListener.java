/*
 * Finishes the ShareActivity it was built with when its view is clicked, closing that screen.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.ShareActivity;

public class CloseActivityListener implements View.OnClickListener {
    public final ShareActivity activity;

    public CloseActivityListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
