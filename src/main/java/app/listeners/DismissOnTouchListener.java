/*
 * Any touch on the view this listener is attached to finishes the BokehGPU activity.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;

public final class DismissOnTouchListener implements View.OnTouchListener {
    public final BokehGPU activity;

    public DismissOnTouchListener(BokehGPU activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        // Returning false leaves the event unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }
}
