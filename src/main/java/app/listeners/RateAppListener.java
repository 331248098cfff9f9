package app.listeners;

import android.content.ActivityNotFoundException;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

public final class RateAppListener implements View.OnClickListener{
    public final SettingsPage activity;

    @Override
    public final void onClick(View it) {
        SettingsPage share = this.activity;
        try {
            // Tries the store app's market scheme first. If no app handles it, it falls back to
            // the https store page for the same package.
            share.startActivity(share.createViewIntent("market://details", share.getPackageName()));
        } catch (ActivityNotFoundException anfe) {
            share.startActivity(share.createViewIntent("https://play.google.com/store/apps/details", share.getPackageName()));
        }

    }

    public RateAppListener(SettingsPage activity) {
        this.activity = activity;
    }
}
