/*
 * On click, shows the frame activity's background chooser through its support fragment manager.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class BackgroundChooserClickListener implements View.OnClickListener {
    public final createFrame frame;

    public BackgroundChooserClickListener(createFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void onClick(View view) {
        createFrame currentFrame = this.frame;

        // The chooser's own getTag() is passed as the tag. The field must be set before the first
        // click, or this line throws.
        currentFrame.mbackgroundChooser.show(currentFrame.getSupportFragmentManager(), currentFrame.mbackgroundChooser.getTag());
    }
}
