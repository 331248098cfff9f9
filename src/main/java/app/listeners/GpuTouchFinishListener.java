/*
 * Finishes the RainBowGPU activity as soon as any touch event reaches the view, and returns false
 * so the event stays unconsumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;

public final class GpuTouchFinishListener implements View.OnTouchListener{
    public final RainBowGPU activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.finish();
        return false;
    }

    public GpuTouchFinishListener(RainBowGPU activity) {
        this.activity = activity;
    }
}
