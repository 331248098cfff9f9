/*
 * Goes back to the saved copy: usingFilter is cleared, the static baseBitmap is set to baseCopy
 * and shown, and the save button and menu bar are made visible. Unlike ResetImageListener, it
 * leaves editPending and the color filter as they are.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class RestoreOriginalListener implements View.OnClickListener{

    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        activity.usingFilter = false;
        BaseActivity.baseBitmap = activity.baseCopy;
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.photoView.setImageBitmap(BaseActivity.baseBitmap);
        activity.hideMenus();
        activity.setMenuVisibility(View.VISIBLE);
    }

    public RestoreOriginalListener(BaseActivity activity) {
        this.activity = activity;
    }
}
