package app.task;

import java.util.concurrent.Executor;

/**
 * A piece of work and the executor it is to run on.
 */
public abstract class PendingTask implements Runnable {
    public Executor executor;
}
