/*
 * Defers a call to the activity's loadFilterImage until an interstitial ad ends. The index, flag
 * and path are stored at construction and passed unchanged.
 */
package app.listeners;

import app.ads.InterstitialAdManager;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class ActivityCallAction implements InterstitialAdManager.InterstitialListener {
    public final BaseActivity activity;
    public final int index;
    public final boolean isNewImage;
    public final String path;

    public ActivityCallAction(BaseActivity activity, int index, boolean isNewImage, String path) {
        this.activity = activity;
        this.index = index;
        this.isNewImage = isNewImage;
        this.path = path;

    }

    @Override
    public void onAdDismissed() {
        activity.loadFilterImage(index, isNewImage, path);
    }

    @Override
    public void onAdFailed() {
        // A failed ad loads the image exactly as a dismissed one does, so the image never waits on
        // the ad.
        activity.loadFilterImage(index, isNewImage, path);
    }
}
