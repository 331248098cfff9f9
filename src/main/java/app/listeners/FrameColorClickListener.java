/*
 * Starts color selection on the frame screen when its view is clicked.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class FrameColorClickListener implements View.OnClickListener
{


    public final createFrame frame;

    @Override
    public final void onClick(View view)
    {
        // Any value getColorSelected returns is discarded here.
        this.frame.getColorSelected();
    }

    public FrameColorClickListener(createFrame frame)
    {
        this.frame = frame;
    }
}
