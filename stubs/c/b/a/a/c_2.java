package c.b.a.a;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Stand-in name: blankj utilcode's NetworkUtils under the obfuscated name the code uses.
 */
public final class c_2 {
    /** NetworkUtils.isConnected. */
    public static boolean a() {
        return NetworkUtils.isConnected();
    }
}
