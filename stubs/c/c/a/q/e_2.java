package c.c.a.q;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in name: Glide's RequestListener; its calls are handed on to the obfuscated methods.
 */
public interface e_2 extends RequestListener<Object> {
    /** onLoadFailed. */
    boolean b(c.c.a.m.u.r e, Object model, c.c.a.q.j.h_2 target, boolean isFirstResource);

    /** onResourceReady. */
    boolean a(Object resource, Object model, c.c.a.q.j.h_2 target, c.c.a.m.a_2 dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return b(new c.c.a.m.u.r(e), model, new c.c.a.q.j.h_2(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, new c.c.a.q.j.h_2(target), new c.c.a.m.a_2(dataSource), isFirstResource);
    }
}
