/*
 * On click, opens a chooser for sending a feedback e-mail with a fixed recipient, subject and
 * opening text.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

public final class SendFeedbackListener implements View.OnClickListener{
    public final SettingsPage activity;

    @Override
    public final void onClick(View it) {
        Activity settings = this.activity;
        Intent intent = new Intent("android.intent.action.SEND");
        // The message/rfc822 type limits the candidates to apps that handle e-mail.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "GirlsCam App User");
        intent.putExtra("android.intent.extra.TEXT", "Your feedback makes difference, feel free to ask me anything :\n");
        try {
            // createChooser makes the user pick an app each time instead of going to a default.
            settings.startActivity(Intent.createChooser(intent, "Send mail"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(settings, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public SendFeedbackListener(SettingsPage activity) {
        this.activity = activity;
    }
}
