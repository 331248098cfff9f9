package b.r;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Stand-in name: blankj utilcode's static helpers under the obfuscated name the code uses.
 */
public final class a_2 {
    /** Utils.getApp. */
    public static Application i() {
        return Utils.getApp();
    }

    /** StringUtils.getString. */
    public static String m(int id) {
        return StringUtils.getString(id);
    }

    /** DeviceUtils.isEmulator. */
    public static boolean t() {
        return DeviceUtils.isEmulator();
    }
}
