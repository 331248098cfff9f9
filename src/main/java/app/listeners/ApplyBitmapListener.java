/*
 * Commits a pending tint edit when clicked, then returns the screen to its normal state. If an
 * edit is pending, the shared static base bitmap is tinted with the activity's primary and
 * secondary colours, and the result becomes the new base. The base is then shown in the photo view
 * and stored as baseCopy. Finally the save button and main menu are shown again.
 */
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
        // With no pending edit, the current base is only redisplayed. Because the flag is cleared
        // below, a second click does not tint again.
        if (this.activity.editPending)
        {
            if (BaseActivity.baseBitmap != null)
                this.activity.filteredBitmap = this.activity.applyTint(BaseActivity.baseBitmap, this.activity.primaryColor, this.activity.secondaryColor, 1);
            // If baseBitmap was null, no new tint is made, but any filteredBitmap left from an
            // earlier edit still becomes the base here.
            if (this.activity.filteredBitmap != null)
                BaseActivity.baseBitmap = this.activity.filteredBitmap;
        }
        this.activity.saveButton.setVisibility(View.VISIBLE);
        this.activity.editPending = false;
        this.activity.photoView.setImageBitmap(BaseActivity.baseBitmap);
        this.activity.baseCopy = BaseActivity.baseBitmap;
        this.activity.hideMenus();
        this.activity.setMenuVisibility(View.VISIBLE);
    }
}
