package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class UndoImageListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        BaseActivity undoblur = this.activity;
        // Only when useFinalBitmap is set does baseBitmap go back to finalBitmap. The flag is then
        // cleared, so a second undo keeps the current image.
        if (undoblur.usingFilter) {
            BaseActivity.baseBitmap = undoblur.finalBitmap;
        }
        undoblur.saveButton.setVisibility(View.VISIBLE);
        undoblur.photoView.setImageBitmap(BaseActivity.baseBitmap);
        undoblur.usingFilter = false;
        undoblur.baseCopy = BaseActivity.baseBitmap;
        undoblur.hideMenus();
        undoblur.setMenuVisibility(View.VISIBLE);
    }

    public UndoImageListener(BaseActivity activity) {
        this.activity = activity;
    }
}
