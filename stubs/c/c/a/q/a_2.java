package c.c.a.q;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stand-in name: Glide's BaseRequestOptions, handing on to the real one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2<T extends a_2<T>> {
    public BaseRequestOptions options;

    public a_2(BaseRequestOptions options) {
        this.options = options;
    }

    /** diskCacheStrategy(DiskCacheStrategy). */
    public T e(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return (T) this;
    }

    /** skipMemoryCache(boolean). */
    public T p(boolean skip) {
        options = options.skipMemoryCache(skip);
        return (T) this;
    }

    /** centerInside(). */
    public T g() {
        options = options.centerInside();
        return (T) this;
    }

    /** override(int, int). */
    public T j(int width, int height) {
        options = options.override(width, height);
        return (T) this;
    }
}
