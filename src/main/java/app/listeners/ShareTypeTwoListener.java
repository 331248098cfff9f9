package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.ShareActivity;

public class ShareTypeTwoListener implements View.OnClickListener {

    public final ShareActivity activity;
    public final String text;

    public ShareTypeTwoListener(ShareActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // SHARE_CHOICE is set before shareTo runs; shareTo receives only the activity and text.
        this.activity.SHARE_CHOICE = 2;
        ShareActivity.shareTo(activity, text);
    }
}
