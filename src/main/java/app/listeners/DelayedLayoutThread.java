/*
 * Background thread that waits two seconds, then posts a LayoutHideTask to the activity's UI
 * thread, built from this thread, the index and the container.
 */
package app.listeners;

import android.widget.LinearLayout;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;

public class DelayedLayoutThread extends Thread {
    public final BaseActivity activity;
    public final int index;
    public final LinearLayout container;

    public DelayedLayoutThread(BaseActivity activity, int index, LinearLayout container) {
        this.activity = activity;
        this.index = index;
        this.container = container;
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the wait early and is swallowed, so the task is still posted, only
            // sooner.
            Thread.sleep(2000L);
        } catch (InterruptedException ignored) {
        }
        activity.runOnUiThread(new LayoutHideTask(this, index, container));

    }
}
