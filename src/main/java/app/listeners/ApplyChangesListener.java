/*
 * On click, closes the open menus, shows the save button, marks the activity's frame as loaded and
 * makes the menu bar visible again.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ApplyChangesListener implements View.OnClickListener{
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        activity.hideMenus();
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.frameLoaded = true;
        activity.setMenuVisibility(View.VISIBLE);
    }

    public ApplyChangesListener(BaseActivity activity) {
        this.activity = activity;
    }
}
