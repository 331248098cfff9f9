package c.c.a.s;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/**
 * Stand-in name: Glide's Executors.
 */
public final class e_2 {
    /** Executors.mainThreadExecutor(). */
    public static final Executor a = Executors.mainThreadExecutor();
}
