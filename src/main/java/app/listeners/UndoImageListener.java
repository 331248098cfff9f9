/*
 * Commits the current image: when a filter is in use, the filtered finalBitmap becomes the static
 * baseBitmap. That bitmap is shown and also assigned to baseCopy, so later reset and restore
 * clicks return to it.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class UndoImageListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        // Read before usingFilter is cleared below; without a filter, the current baseBitmap is
        // kept.
        if (activity.usingFilter) {
            BaseActivity.baseBitmap = activity.finalBitmap;
        }
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.photoView.setImageBitmap(BaseActivity.baseBitmap);
        activity.usingFilter = false;
        activity.baseCopy = BaseActivity.baseBitmap;
        activity.hideMenus();
        activity.setMenuVisibility(View.VISIBLE);
    }

    public UndoImageListener(BaseActivity activity) {
        this.activity = activity;
    }
}
