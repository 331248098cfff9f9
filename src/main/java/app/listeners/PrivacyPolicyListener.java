/*
 * On click, starts an ACTION_VIEW intent for a fixed privacy policy web page, so the system picks
 * an app such as a browser to open it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

public final class PrivacyPolicyListener implements View.OnClickListener{
    public final SettingsPage activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/privacypolicy.html"));
        activity.startActivity(intent);

    }

    public PrivacyPolicyListener(SettingsPage activity) {
        this.activity = activity;
    }
}
