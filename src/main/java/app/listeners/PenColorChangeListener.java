/*
 * Stores each colour reported by the picker callback in the activity's penColor. Nothing is
 * redrawn here, so the colour only matters where penColor is next read.
 */
package app.listeners;

import app.colorpicker.ColorSelectCallback;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class PenColorChangeListener implements ColorSelectCallback {
    public final BaseActivity activity;

    public PenColorChangeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int color) {
        this.activity.penColor = color;
    }
}
