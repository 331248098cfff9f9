/*
 * On click, opens the app's store listing through an intent built by the activity's
 * createViewIntent from the market scheme and the package name.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

public final class RateAppListener implements View.OnClickListener{
    public final SettingsPage activity;

    @Override
    public final void onClick(View it) {
        try {
            activity.startActivity(activity.createViewIntent("market://details", activity.getPackageName()));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(activity.createViewIntent("https://play.google.com/store/apps/details", activity.getPackageName()));
        }

    }

    public RateAppListener(SettingsPage activity) {
        this.activity = activity;
    }
}
