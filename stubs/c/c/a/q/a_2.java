package c.c.a.q;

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
}
