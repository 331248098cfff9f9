package b.i.b;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Stand-in name: androidx.core's ImageViewCompat under the obfuscated name the code uses.
 */
public final class d_2 {
    /** setImageTintList. */
    public static void U(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
