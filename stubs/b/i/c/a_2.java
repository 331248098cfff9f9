package b.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in name: androidx.core's ContextCompat under the obfuscated name the code uses.
 */
public final class a_2 {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** getColor. */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** getDrawable. */
    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
