/*
 * Wraps one BaseActivity reference, set once at construction and never reassigned.
 */
package app.listeners;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ActivityHolder {

    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity)
    {
        this.activity = activity;
    }
}
