/*
 * Fullscreen settings screen that shows the installed version name and hands the back image and
 * the three buttons to listener objects, each given this activity. The base context is wrapped
 * with ViewPump so view inflation passes through its interceptors.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.CloseSettingsListener;
import app.listeners.PrivacyPolicyListener;
import app.listeners.RateAppListener;
import app.listeners.SendFeedbackListener;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import maa.girlscam_girls_camera_photo_editor.R;

public class SettingsPage extends AppCompatActivity {

    public ImageView backImage;
    public Button privacyPolicyButton, rateButton, feedbackButton;
    public TextView versionText;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a view intent for url + "?id=" + id, e.g. url u and id p give u?id=p; NO_HISTORY
     * keeps the opened screen out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it
     * in a separate task each time.
     */
    public final Intent createViewIntent(String url, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, id)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title and fullscreen requests come before setContentView, which requires this
        // order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings_page);

        backImage = findViewById(R.id.backhome);

        privacyPolicyButton = findViewById(R.id.privacy_policy);
        rateButton = findViewById(R.id.rate);
        feedbackButton = findViewById(R.id.feedback);
        versionText = findViewById(R.id.version);

        backImage.setOnClickListener(new CloseSettingsListener(this));

        // Looks up the app's own package; if the lookup fails the label falls back to VER.1.0.
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionText.setText("VER." + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setText("VER.1.0");
        }

        rateButton.setOnClickListener(new RateAppListener(this));
        privacyPolicyButton.setOnClickListener(new PrivacyPolicyListener(this));
        feedbackButton.setOnClickListener(new SendFeedbackListener(this));
    }
}
