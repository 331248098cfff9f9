package app.camera.media;

import android.app.Activity;

import app.task.PendingTask;

public class DelayedUiDispatcher extends Thread {
    public final CaptureFragment fragment;
    public final PendingTask task;

    public DelayedUiDispatcher(CaptureFragment fragment, PendingTask task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // Short pause before dispatching. An interrupt just ends the wait early.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            //nothing to do here
        }

        // Dispatch is skipped when getActivity() returns null or isAdded() is false.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            activity.runOnUiThread(new DispatchTask(task));
        }
    }
}
