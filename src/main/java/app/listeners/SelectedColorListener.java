package app.listeners;

import app.colorpicker.ColorSelectCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class SelectedColorListener implements ColorSelectCallback
{
    public final BaseActivity activity;

    public SelectedColorListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int color)
    {
        // This only records the colour. Nothing is redrawn or applied here.
        this.activity.selectedColor = color;
    }
}
