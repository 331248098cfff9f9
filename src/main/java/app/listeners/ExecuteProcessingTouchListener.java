/*
 * Creates and executes a new SaveBitmapTask, bound to the RainBowGPU activity and given an empty
 * bitmap array, for every touch event the view delivers.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.RainBowGPU;

public final class ExecuteProcessingTouchListener implements View.OnTouchListener{
    public final RainBowGPU activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.new SaveBitmapTask(activity).execute(new Bitmap[0]);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public ExecuteProcessingTouchListener(RainBowGPU activity) {
        this.activity = activity;
    }
}
