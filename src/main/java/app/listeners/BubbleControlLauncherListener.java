/*
 * Opens the BubbleControl screen from the frame activity for a result, using request code 7070.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;
import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

public final class BubbleControlLauncherListener implements View.OnClickListener
{
    public final createFrame activity;

    public BubbleControlLauncherListener(final createFrame activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        createFrame activity = this.activity;
        // The getClass() result is discarded, so this line only dereferences activity and throws
        // here if it is null.
        activity.getClass();
        Intent bubbleControlIntent = new Intent(activity, BubbleControl.class);
        activity.startActivityForResult(bubbleControlIntent, 7070);
    }
}
