package e.a.a.a;

import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Stand-in name: ViewPump's ViewPumpContextWrapper under the obfuscated name the code uses.
 */
public final class f_2 {
    /** ViewPumpContextWrapper.wrap. */
    public static Context a(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
