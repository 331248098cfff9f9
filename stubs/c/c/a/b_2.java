package c.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stand-in name: Glide's Glide under the obfuscated name the code uses.
 */
public final class b_2 {
    /** Glide.with(Context). */
    public static i_2 d(Context context) {
        return new i_2(Glide.with(context));
    }
}
