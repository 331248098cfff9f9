package common.util.shared.helper;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Small helpers the build had outlined from several call sites; the dialogs call them with 0 to
 * give their window a transparent background.
 */
public final class WindowUtils {
    public static void setWindowFlags(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void applyWindowFlags(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
