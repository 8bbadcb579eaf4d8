package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

/**
 * The device and screen checks and URL openers that callers reach as {@code DeviceUtils.x(...)};
 * the functions of DeviceUtils.kt (class DeviceUtilsKt) do the work where they exist.
 */
public final class DeviceUtils {
    public static final DeviceUtils INSTANCE = new DeviceUtils();

    private DeviceUtils() {
    }

    // ---- URLs ----

    /** Opens the URL in the app's web page, or with the system's viewer when openByUri is set. */
    public static void openUrl(String url, boolean openByUri) {
        DeviceUtilsKt.openUrl(url, openByUri);
    }

    public static void openUrl(String url) {
        openUrl(url, false);
    }

    /** Kotlin's default-argument form: bit 1 of mask leaves openByUri at false. */
    public static void openUrl$default(String url, boolean openByUri, int mask, Object marker) {
        if ((mask & 2) != 0) {
            openByUri = false;
        }
        openUrl(url, openByUri);
    }

    public static void openUrl(String url, boolean openByUri, int mask, Object marker) {
        openUrl$default(url, openByUri, mask, marker);
    }

    public static void openUrlInBrowser(String url, boolean openByUri) {
        openUrl(url, openByUri);
    }

    public static void openWebUrl(String url, boolean openByUri) {
        openUrl(url, openByUri);
    }

    // ---- screen ----

    private static boolean isLargeLayout(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isTablet() {
        return DeviceUtilsKt.isTabletLayout();
    }

    public static boolean isTablet(Context context) {
        return isLargeLayout(context);
    }

    public static boolean isTabletLayout() {
        return DeviceUtilsKt.isTabletLayout();
    }

    public static boolean isLargeScreen() {
        return DeviceUtilsKt.isTabletLayout();
    }

    /** The layout flag the lyric and chord lists take: the tablet layout for this context. */
    public static boolean getConfig(Context context) {
        return isTablet(context);
    }

    public static boolean isLandscape(Context context) {
        return DeviceUtilsKt.isLandscape(context);
    }

    public static boolean isPortraitScreen(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Edge-to-edge windows with inset listeners (Android 11 and later). */
    public static boolean supportsEdgeToEdge(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Extra spacing in the connect guides on large screens. */
    public static boolean shouldAdjustMargins() {
        return DeviceUtilsKt.isTabletLayout();
    }

    public static AppCompatActivity findActivity(View view, Context context) {
        return DeviceUtilsKt.findAppCompatActivity(view, context);
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // ---- network and permissions ----

    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtilsKt.isNetworkAvailable(context);
    }

    public static boolean allGranted(Map<String, Boolean> permissions) {
        return DeviceUtilsKt.allPermissionsGranted(permissions);
    }

    public static boolean isAllGranted(Map<String, Boolean> permissions) {
        return allGranted(permissions);
    }

    public static boolean areAllGranted(Map<String, Boolean> permissions) {
        return allGranted(permissions);
    }

    public static boolean hasGrantedPermissions(Map<String, Boolean> permissions) {
        return allGranted(permissions);
    }
}
