package c.c.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.Executor;

/**
 * Stand-in name: Glide's RequestBuilder, handing on to the real one. Like the real one it is a
 * BaseRequestOptions (c.c.a.q.a_2), whose options field holds the builder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class h_2 extends c.c.a.q.a_2 {
    public h_2(RequestBuilder builder) {
        super(builder);
    }

    public RequestBuilder builder() {
        return (RequestBuilder) options;
    }

    /** load(Object). */
    public h_2 F(Object model) {
        options = builder().load(model);
        return this;
    }

    /** load(Bitmap). */
    public h_2 D(Bitmap bitmap) {
        options = builder().load(bitmap);
        return this;
    }

    /** fitCenter(). */
    public h_2 g() {
        options = builder().fitCenter();
        return this;
    }

    /** into(ImageView). */
    public void B(ImageView view) {
        builder().into(view);
    }

    /** apply(BaseRequestOptions). */
    public h_2 a(c.c.a.q.a_2 other) {
        options = builder().apply(other.options);
        return this;
    }

    /** listener(RequestListener). */
    public h_2 C(c.c.a.q.e_2 listener) {
        options = builder().listener(listener);
        return this;
    }

    /** The private into(target, listener, options, executor) that the public into(target) calls. */
    public void A(c.c.a.q.j.c_2 target, c.c.a.q.e_2 listener, h_2 options, Executor executor) {
        builder().into(target);
    }
}
