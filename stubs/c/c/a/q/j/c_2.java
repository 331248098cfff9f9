package c.c.a.q.j;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Stand-in name: Glide's CustomTarget; its calls are handed on to the obfuscated methods.
 */
public abstract class c_2 extends CustomTarget<Object> {
    public c_2(int width, int height) {
        super(width, height);
    }

    /** onResourceReady. */
    public abstract void b(Object resource, c.c.a.q.k.b_2 transition);

    /** onLoadCleared. */
    public abstract void f(Drawable placeholder);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        b(resource, new c.c.a.q.k.b_2(transition));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        f(placeholder);
    }
}
