package app.task;

/**
 * Runs a pending task on behalf of its owner.
 */
public final class PendingTaskRunnable implements Runnable {
    public final PendingTask owner;
    public final PendingTask task;

    public PendingTaskRunnable(PendingTask owner, PendingTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
