/*
 * After an interstitial ad ends, whether it was dismissed or failed, stores the index given at
 * construction as the activity's filterIndex and then calls applyFilter.
 */
package app.listeners;

import app.ads.InterstitialAdManager;
import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;

public class GpuIndexCallback implements InterstitialAdManager.InterstitialListener {
    public final RainBowGPU activity;
    public final int index;

    public GpuIndexCallback(RainBowGPU activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAdDismissed() {
        activity.filterIndex = index;
        activity.applyFilter();
    }

    @Override
    public void onAdFailed() {
        activity.filterIndex = index;
        activity.applyFilter();
    }
}
