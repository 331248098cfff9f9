package app.camera.media;

import app.task.PendingTask;
import app.task.PendingTaskRunnable;

public final class DispatchTask implements Runnable {
    public final PendingTask host;

    public DispatchTask(PendingTask task) {
        this.host = task;
    }

    @Override
    public final void run() {
        PendingTask task = host;
        // Hands the task to its own executor, passing it as both arguments.
        task.executor.execute(new PendingTaskRunnable(task, task));
    }
}
