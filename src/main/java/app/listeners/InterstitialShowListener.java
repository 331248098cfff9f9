package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public final class InterstitialShowListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        // MagicPenCallback restores the pen view and menu whether the ad is dismissed or
        // fails.
        activity.helper.showAd(new MagicPenCallback(activity), true);
    }

    public InterstitialShowListener(BaseActivity activity) {
        this.activity = activity;
    }
}
