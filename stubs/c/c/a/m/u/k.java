package c.c.a.m.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in name: Glide's DiskCacheStrategy constants.
 */
public final class k {
    /** DiskCacheStrategy.ALL. */
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
}
