package c.c.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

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
}
