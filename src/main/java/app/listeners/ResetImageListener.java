package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ResetImageListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        BaseActivity finalCurrentBitmap = this.activity;
        // Drops edits by pointing the shared static baseBitmap back at currentBitmap. The color
        // filter and the filterApplied flag are cleared with it.
        BaseActivity.baseBitmap = finalCurrentBitmap.baseCopy;
        finalCurrentBitmap.editPending = false;
        finalCurrentBitmap.photoView.clearColorFilter();
        finalCurrentBitmap.saveButton.setVisibility(View.VISIBLE);
        finalCurrentBitmap.photoView.setImageBitmap(BaseActivity.baseBitmap);
        finalCurrentBitmap.hideMenus();
        finalCurrentBitmap.setMenuVisibility(View.VISIBLE);
    }

    public ResetImageListener(BaseActivity activity) {
        this.activity = activity;
    }
}
