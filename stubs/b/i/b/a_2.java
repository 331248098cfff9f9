package b.i.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in name: androidx.core's ActivityCompat under the obfuscated name the code uses.
 */
public final class a_2 {
    /** requestPermissions. */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
