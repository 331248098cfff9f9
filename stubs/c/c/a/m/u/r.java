package c.c.a.m.u;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Stand-in name: Glide's GlideException (final, so held rather than extended).
 */
public class r extends Exception {
    public final GlideException exception;

    public r(GlideException exception) {
        super(exception);
        this.exception = exception;
    }
}
