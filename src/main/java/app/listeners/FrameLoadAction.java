package app.listeners;

import app.ads.InterstitialAdManager;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

/**
 * Loads the frame once the interstitial ends, whether it was dismissed or failed to load.
 */
public class FrameLoadAction implements InterstitialAdManager.InterstitialListener {
    public final BaseActivity activity;
    public final String message;

    public FrameLoadAction(BaseActivity activity, String message) {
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
