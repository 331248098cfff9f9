/*
 * Asks the activity's ad helper to show an ad, passing an ExportPermissionHandler built on this
 * activity as the follow-up handler and false as the second argument.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class ShowInterstitialListener implements View.OnClickListener
{
    public final BaseActivity activity;

    public ShowInterstitialListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.helper.showAd(new ExportPermissionHandler(this.activity), false);
    }
}
