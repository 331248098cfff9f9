/*
 * Finishes the SettingsPage it was built with when its view is clicked, closing that screen.
 */
package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

public final class CloseSettingsListener implements View.OnClickListener{
    public final SettingsPage activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public CloseSettingsListener(SettingsPage activity) {
        this.activity = activity;
    }
}
