/*
 * Brings the magic pen back once an interstitial ad ends, doing the same work whether it was
 * dismissed or failed. penActive is cleared, and the pen view is marked active and shown. Open
 * menus are hidden before the menu bar is made visible again.
 */
package app.listeners;

import android.view.View;

import app.ads.InterstitialAdManager;
import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class MagicPenCallback implements InterstitialAdManager.InterstitialListener {

    public final BaseActivity activity;

    public MagicPenCallback(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.penActive = false;
        activity.magicPenView.active = true;
        activity.hideMenus();
        activity.magicPenView.setVisibility(View.VISIBLE);
        activity.setMenuVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
        activity.penActive = false;
        activity.magicPenView.active = true;
        activity.hideMenus();
        activity.magicPenView.setVisibility(View.VISIBLE);
        activity.setMenuVisibility(View.VISIBLE);
    }
}
