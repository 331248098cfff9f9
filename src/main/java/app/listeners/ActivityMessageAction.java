package app.listeners;

import app.ads.InterstitialAdManager;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

/**
 * Shows a message once the interstitial ends, whether it was dismissed or failed to load.
 */
public class ActivityMessageAction implements InterstitialAdManager.InterstitialListener {
    public final BaseActivity activity;
    public final String message;

    public ActivityMessageAction(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;

    }

    @Override
    public void onAdDismissed() {
        activity.loadFrame(message);

    }

    @Override
    public void onAdFailed() {
        activity.loadFrame(message);

    }
}
