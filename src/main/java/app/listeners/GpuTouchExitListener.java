/*
 * Finishes the RainBowGPU activity on the first touch event that reaches the view, returning false
 * so the event is not consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;

public final class GpuTouchExitListener implements View.OnTouchListener{
    public final RainBowGPU activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.finish();
        return false;
    }

    public GpuTouchExitListener(RainBowGPU activity) {
        this.activity = activity;
    }
}
