package tracker;

import android.app.Activity;

import app.config.ForegroundTracker;

/**
 * Lets a page leave the app's list of open activities (kept by ForegroundTracker) as it is
 * destroyed.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void remove(Activity activity) {
        ForegroundTracker.getInstance().activities.remove(activity);
    }
}
