package c.c.a;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Stand-in name: Glide's Glide under the obfuscated name the code uses.
 */
public final class b_2 {
    /** Glide.with(Context). */
    public static i_2 d(Context context) {
        return new i_2(Glide.with(context));
    }

    /** Glide.with(FragmentActivity). */
    public static i_2 e(FragmentActivity activity) {
        return new i_2(Glide.with(activity));
    }
}
