/*
 * Opens the createFrame activity for a result with request code 8080, so its outcome comes back to
 * this activity's onActivityResult under that code.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class CreateFrameOpenListener implements View.OnClickListener {
    public final BaseActivity activity;

    public CreateFrameOpenListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, createFrame.class), 8080);
    }
}
