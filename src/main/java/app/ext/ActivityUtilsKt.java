/*
 * Decides whether an Activity may still be used: ensureActive hands it back only when it is
 * non-null, not finishing and not destroyed, and aliveOrNull, takeIfAlive and findActivity
 * delegate to it unchanged.
 */
package app.ext;

import android.app.Activity;

public abstract class ActivityUtilsKt {

    /**
     * 界面存活就返回本身，否则返回null
     */
    public static final Activity ensureActive(Activity activity) {
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing()) {
            return null;
        }
        if (activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    public static final Activity aliveOrNull(Activity activity) {
        return ensureActive(activity);
    }

    public static final Activity takeIfAlive(Activity activity) {
        return ensureActive(activity);
    }

    public static final Activity findActivity(Activity activity) {
        return ensureActive(activity);
    }
}
