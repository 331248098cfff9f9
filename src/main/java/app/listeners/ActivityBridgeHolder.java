/*
 * Holds a BaseActivity reference in a ToolListener implementation that declares no methods of its
 * own.
 */
package app.listeners;

import h.a.j.b.callback.ToolListener;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class ActivityBridgeHolder implements ToolListener {
    public final BaseActivity activity;

    public ActivityBridgeHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
