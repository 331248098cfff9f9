package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class NextMaskListener implements View.OnClickListener {
    public final createFrame activity;

    @Override
    public final void onClick(View v) {
        // Advances to the next mask and wraps to 0 after the last one. For example, with 3 masks
        // the order is 0, 1, 2, 0. arrayList must not be empty.
        ++activity.maskIndex;
        if (activity.maskIndex <= activity.arrayList.size() - 1) {
            activity.frameimg.setMask(activity.arrayList.get(activity.maskIndex));
        } else {
            activity.maskIndex = 0;
            activity.frameimg.setMask(activity.arrayList.get(0));
        }
    }

    public NextMaskListener(createFrame activity) {
        this.activity = activity;
    }
}
