package c.c.a.q;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stand-in name: Glide's BaseRequestOptions, handing on to the real one.
 */
@SuppressWarnings("rawtypes")
public class a_2 {
    public BaseRequestOptions options;

    public a_2(BaseRequestOptions options) {
        this.options = options;
    }

    /** diskCacheStrategy(DiskCacheStrategy). */
    public a_2 e(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    /** skipMemoryCache(boolean). */
    public a_2 p(boolean skip) {
        options = options.skipMemoryCache(skip);
        return this;
    }

    /** override(int, int). */
    public a_2 j(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    /** set(Option, value). */
    @SuppressWarnings("unchecked")
    public a_2 m(Option option, Object value) {
        options = options.set(option, value);
        return this;
    }

    /** centerCrop(). */
    public a_2 b() {
        options = options.centerCrop();
        return this;
    }

    /** dontTransform(). */
    public a_2 f() {
        options = options.dontTransform();
        return this;
    }
}
