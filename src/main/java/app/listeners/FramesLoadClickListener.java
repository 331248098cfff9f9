/*
 * On first tap, fills the frame panel with the activity's existing frames, or shows "No Frames
 * Found" when there are none.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class FramesLoadClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public FramesLoadClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // frameSelected is set before loading and this listener never resets it. Later clicks here
        // do nothing while it stays true.
        if (!this.activity.frameSelected) {
            this.activity.frameSelected = true;
            // getExistingFrames() is called twice: once to test its size and once to pass the
            // list.
            if (this.activity.getExistingFrames().size() > 0) {
                this.activity.setupFrameList(this.activity.getExistingFrames(), true);
                this.activity.noFrameText.setVisibility(View.GONE);
                this.activity.frameRecycler.setVisibility(View.VISIBLE);
            } else {
                this.activity.noFrameText.setText("No Frames Found");
                this.activity.noFrameText.setVisibility(View.VISIBLE);
                this.activity.frameRecycler.setVisibility(View.GONE);
            }
        }

    }
}
