package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ApplyBitmapListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public ApplyBitmapListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (this.activity.editPending)
        {
            // Only a pending edit is rendered, at full strength (last argument 1). A null result
            // from applyEdit leaves baseBitmap as it was.
            if (BaseActivity.baseBitmap != null)
                this.activity.editedBitmap = this.activity.applyEdit(BaseActivity.baseBitmap, this.activity.editLevel, this.activity.editMode, 1);
            if (this.activity.editedBitmap != null)
                BaseActivity.baseBitmap = this.activity.editedBitmap;
        }
        this.activity.saveButton.setVisibility(View.VISIBLE);
        this.activity.editPending = false;
        // This runs even when no edit is pending, so the view and currentBitmap always end up
        // matching baseBitmap.
        this.activity.photoView.setImageBitmap(BaseActivity.baseBitmap);
        this.activity.currentBitmap = BaseActivity.baseBitmap;
        this.activity.refreshUi();
        this.activity.setToolsVisibility(0);
    }
}
