package c.c.a.m.w.g;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * Stand-in name: Glide's GifOptions.
 */
public final class i_2 {
    /** GifOptions.DISABLE_ANIMATION (what dontAnimate() sets). */
    public static final Option<Boolean> b = GifOptions.DISABLE_ANIMATION;
}
