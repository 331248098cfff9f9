package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class RestoreOriginalListener implements View.OnClickListener{

    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        BaseActivity original = this.activity;
        // Always returns to currentBitmap and clears useFinalBitmap, so a later undo will not
        // switch to finalBitmap.
        original.usingFilter = false;
        BaseActivity.baseBitmap = original.baseCopy;
        original.saveButton.setVisibility(View.VISIBLE);
        original.photoView.setImageBitmap(BaseActivity.baseBitmap);
        original.hideMenus();
        original.setMenuVisibility(View.VISIBLE);
    }

    public RestoreOriginalListener(BaseActivity activity) {
        this.activity = activity;
    }
}
