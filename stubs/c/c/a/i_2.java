package c.c.a;

import com.bumptech.glide.RequestManager;

/**
 * Stand-in name: Glide's RequestManager, handing on to the real one.
 */
public final class i_2 {
    public final RequestManager manager;

    public i_2(RequestManager manager) {
        this.manager = manager;
    }

    /** asBitmap(). */
    public h_2 i() {
        return new h_2(manager.asBitmap());
    }
}
