package app.common;

import android.os.Build;

/** Checks of the device's Android version. */
public final class AndroidSdkVersion {
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();

    private AndroidSdkVersion() {
    }

    /** Android 12 (API 31) or later. */
    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Android 13 (API 33) or later. */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAtLeastTiramisu() {
        return isAtLeastT();
    }

    /** Android 14 (API 34) or later. */
    public static boolean isAtLeastU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /** The system photo picker is there (Android 13 or later), so no storage permission is asked. */
    public static boolean isHighVersion() {
        return isAtLeastT();
    }

    public static boolean isSupported() {
        return isAtLeastT();
    }
}
