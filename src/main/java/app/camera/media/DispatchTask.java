/*
 * Runnable that hands a pending task to that task's own executor, wrapped in a PendingTaskRunnable
 * built from the task twice.
 */
package app.camera.media;

import app.task.PendingTask;
import app.task.PendingTaskRunnable;

public final class DispatchTask implements Runnable {
    public final PendingTask task;

    public DispatchTask(PendingTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.executor.execute(new PendingTaskRunnable(task, task));
    }
}
