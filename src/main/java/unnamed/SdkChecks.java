/*
 * Static checks of the running Android API level; isAlwaysEnabled returns true unconditionally,
 * and the singleton holds no state.
 */
package unnamed;

import android.os.Build;

public final class SdkChecks {
    public static final SdkChecks instance = new SdkChecks();

    public static final boolean isAndroidSPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static final boolean isAndroidRPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static final boolean isAlwaysEnabled() {
        return true;
    }
}
