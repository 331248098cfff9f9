package b.i.j;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in name: androidx.core's ViewCompat under the obfuscated name the code uses.
 */
public final class q {
    /** isLaidOut. */
    public static boolean q(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
