package statusdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import loading.LoadingDialogs;

/**
 * Shows the busy status of a page for a while: the activity's loading indicator, hidden again
 * after the given time.
 */
public final class StatusDialogs {
    public static final StatusDialogs INSTANCE = new StatusDialogs();

    /**
     * How long the status stays up when the caller gives no time.
     */
    public static final long DEFAULT_DURATION = 1500L;

    private StatusDialogs() {
    }

    public final void show(Context context, long durationMillis) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialogs.show(activity);
        new Handler(Looper.getMainLooper()).postDelayed(() -> LoadingDialogs.hide(activity), durationMillis);
    }

    /**
     * Kotlin default-argument form: bit 2 of mask means durationMillis takes its default.
     */
    public static void show$default(StatusDialogs statusDialogs, Context context, long durationMillis, int mask, Object unused) {
        if ((mask & 2) != 0) {
            durationMillis = DEFAULT_DURATION;
        }
        statusDialogs.show(context, durationMillis);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
