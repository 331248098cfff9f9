/*
 * Goes back to the saved copy: the static baseBitmap is set to baseCopy and shown, editPending and
 * the photo view's color filter are cleared, and the save button and menu bar are made visible.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ResetImageListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        // baseBitmap is static, so every BaseActivity code path reading it now sees baseCopy.
        BaseActivity.baseBitmap = activity.baseCopy;
        activity.editPending = false;
        activity.photoView.clearColorFilter();
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.photoView.setImageBitmap(BaseActivity.baseBitmap);
        activity.hideMenus();
        activity.setMenuVisibility(View.VISIBLE);
    }

    public ResetImageListener(BaseActivity activity) {
        this.activity = activity;
    }
}
