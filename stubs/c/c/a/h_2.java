package c.c.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.Executor;

/**
 * Stand-in name: Glide's RequestBuilder, handing on to the real one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class h_2 {
    public RequestBuilder builder;

    public h_2(RequestBuilder builder) {
        this.builder = builder;
    }

    /** load(Object). */
    public h_2 F(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** into(ImageView). */
    public void B(ImageView view) {
        builder.into(view);
    }

    /** apply(BaseRequestOptions). */
    public h_2 a(c.c.a.q.a_2 options) {
        builder = builder.apply(options.options);
        return this;
    }

    /** listener(RequestListener). */
    public h_2 C(c.c.a.q.e_2 listener) {
        builder = builder.listener(listener);
        return this;
    }

    /** The private into(target, listener, options, executor) that the public into(target) calls. */
    public void A(c.c.a.q.j.c_2 target, c.c.a.q.e_2 listener, h_2 options, Executor executor) {
        builder.into(target);
    }
}
