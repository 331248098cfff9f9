package support.image.tint;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Stand-in name: androidx ImageViewCompat under the name the camera gives it.
 */
public final class ImageTintHelper {
    /** ImageViewCompat.setImageTintList. */
    public static void setTintList(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
