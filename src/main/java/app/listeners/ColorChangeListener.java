package app.listeners;

import app.utils.color.ColorSelectCallback;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

/**
 * Only stores the colour and does not redraw. The border slider picks it up later.
 */
public final class ColorChangeListener implements ColorSelectCallback
{


    public final BaseActivity activity;

    @Override
    public final void onColorSelected(int color)
    {
        this.activity.borderColor = color;
    }

    public ColorChangeListener(BaseActivity activity)
    {
        this.activity = activity;
    }
}
