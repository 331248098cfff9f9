package c.c.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * Stand-in name: Glide's RequestBuilder, handing on to the real one. Like the real one it is a
 * BaseRequestOptions (c.c.a.q.a_2), whose options field holds the builder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class h_2 extends c.c.a.q.a_2<h_2> {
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

    /** apply(BaseRequestOptions). */
    public h_2 a(c.c.a.q.a_2 other) {
        options = builder().apply(other.options);
        return this;
    }

    /** The private into(target, listener, options, executor) that the public into(target) calls. */
    public void A(Target target, RequestListener listener, h_2 options, Executor executor) {
        builder().into(target);
    }
}
