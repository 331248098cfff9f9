/*
 * Receives picked colors and keeps the latest one on the activity as the border color.
 */
package app.listeners;

import app.colorpicker.ColorSelectCallback;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ColorChangeListener implements ColorSelectCallback
{


    public final BaseActivity activity;

    @Override
    public final void onColorChanged(int color)
    {
        // The color is only stored, not drawn; the border slider listener reads it on its next
        // change.
        this.activity.borderColor = color;
    }

    public ColorChangeListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
