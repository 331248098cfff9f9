package app.listeners;

import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.createFrame;

public final class NextMaskListener implements View.OnClickListener {
    public final createFrame activity;

    @Override
    public final void onClick(View v) {
        createFrame textoverlay = activity;
        // Advances to the next mask and wraps to 0 after the last one. For example, with 3 masks
        // the order is 0, 1, 2, 0. arrayList must not be empty.
        ++textoverlay.maskIndex;
        if (textoverlay.maskIndex <= textoverlay.arrayList.size() - 1) {
            textoverlay.frameimg.setMask(textoverlay.arrayList.get(textoverlay.maskIndex));
        } else {
            textoverlay.maskIndex = 0;
            textoverlay.frameimg.setMask(textoverlay.arrayList.get(0));
        }
    }

    public NextMaskListener(createFrame activity) {
        this.activity = activity;
    }
}
