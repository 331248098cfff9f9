/*
 * Starts the BubbleControl activity for a result each time the view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

public final class BubbleControlLauncher implements View.OnClickListener{
    public final BaseActivity activity;

    @Override
    public final void onClick(View it) {

        Intent intent = new Intent(activity, BubbleControl.class);
        // The result comes back to the activity's onActivityResult tagged with request code 7070,
        // which is how it is told apart from other launches.
        activity.startActivityForResult(intent, 7070);
    }

    public BubbleControlLauncher(BaseActivity activity) {
        this.activity = activity;
    }
}
