package loading;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

/**
 * Shows and hides the busy indicator of a page: a non-cancelable dialog with a spinner (and an
 * optional message), or, when a container id is given, a spinner laid over that container. One
 * indicator per activity; a fragment uses its activity's.
 */
public final class LoadingDialogs {
    private static final WeakHashMap<Activity, Dialog> dialogs = new WeakHashMap<>();
    private static final WeakHashMap<Activity, View> overlays = new WeakHashMap<>();

    private LoadingDialogs() {
    }

    public static void show(Activity activity) {
        showDialog(activity, 0);
    }

    public static void show(Fragment fragment) {
        show(fragment.getActivity());
    }

    /** Kotlin default-argument form: mask bit 1 leaves the container unset, bit 2 the message. */
    public static void show$default(Activity activity, int containerId, int messageId, int mask, Object unused) {
        showLoading(activity, containerId, messageId, mask, unused);
    }

    public static void show$default(Fragment fragment, int containerId, int messageId, int mask, Object unused) {
        showLoading(fragment.getActivity(), containerId, messageId, mask, unused);
    }

    public static void showLoading(Activity activity) {
        show(activity);
    }

    public static void showLoading(Fragment fragment) {
        show(fragment.getActivity());
    }

    /** Shows the spinner over containerId when it is set and found, else the dialog. */
    public static void showLoading(Activity activity, int containerId, int messageId, int mask, Object unused) {
        if ((mask & 1) != 0) {
            containerId = 0;
        }
        if ((mask & 2) != 0) {
            messageId = 0;
        }
        if (containerId != 0 && showOverlay(activity, containerId)) {
            return;
        }
        showDialog(activity, messageId);
    }

    public static void showLoading(Fragment fragment, int containerId, int messageId, int mask, Object unused) {
        if ((mask & 1) == 0 && containerId != 0 && fragment.getView() != null) {
            View container = fragment.getView().findViewById(containerId);
            if (container instanceof ViewGroup) {
                addOverlay(fragment.getActivity(), (ViewGroup) container);
                return;
            }
        }
        showLoading(fragment.getActivity(), containerId, messageId, mask, unused);
    }

    public static void showLoadingIn$default(Activity activity, int containerId, int messageId, int mask, Object unused) {
        showLoading(activity, containerId, messageId, mask, unused);
    }

    public static void showLoadingView(Activity activity, int containerId, int messageId, int mask, Object unused) {
        showLoading(activity, containerId, messageId, mask, unused);
    }

    public static void showLoadingView(Fragment fragment, int containerId, int messageId, int mask, Object unused) {
        showLoading(fragment, containerId, messageId, mask, unused);
    }

    /** Shows the spinner over containerId, or the dialog when the page has no such container. */
    public static void showIn(Activity activity, int containerId) {
        showLoading(activity, containerId, 0, 2, null);
    }

    /** Dialog with the message messageId under the spinner (mask bit 1 leaves it unset). */
    public static void showLoadingMessage(Activity activity, int messageId, int unusedArg, int mask, Object unused) {
        showDialog(activity, (mask & 1) != 0 ? 0 : messageId);
    }

    /** Called before a save starts: shows the dialog. */
    public static void canAccessTrack(Activity activity) {
        show(activity);
    }

    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View overlay = overlays.remove(activity);
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public static void dismiss(Fragment fragment) {
        dismiss(fragment.getActivity());
    }

    public static void hide(Activity activity) {
        dismiss(activity);
    }

    public static void hide(Fragment fragment) {
        dismiss(fragment.getActivity());
    }

    public static void hideLoading(Activity activity) {
        dismiss(activity);
    }

    public static void hideLoading(Fragment fragment) {
        dismiss(fragment.getActivity());
    }

    public static void dismissLoading(Activity activity) {
        dismiss(activity);
    }

    public static void dismissLoading(Fragment fragment) {
        dismiss(fragment.getActivity());
    }

    public static void hideLoadingView(Activity activity) {
        dismiss(activity);
    }

    public static void hideLoadingView(Fragment fragment) {
        dismiss(fragment.getActivity());
    }

    /** Drops what was shown for an activity that is going away, so no window leaks. */
    public static void onActivityDestroyed(Application application, Activity activity) {
        dismiss(activity);
    }

    private static void showDialog(Activity activity, int messageId) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(content(activity, messageId));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialogs.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static View content(Context context, int messageId) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        if (messageId != 0) {
            TextView text = new TextView(context);
            text.setText(messageId);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        return layout;
    }

    private static boolean showOverlay(Activity activity, int containerId) {
        View container = activity == null ? null : activity.findViewById(containerId);
        if (!(container instanceof ViewGroup)) {
            return false;
        }
        addOverlay(activity, (ViewGroup) container);
        return true;
    }

    private static void addOverlay(Activity activity, ViewGroup container) {
        if (activity == null || overlays.get(activity) != null) {
            return;
        }
        FrameLayout overlay = new FrameLayout(container.getContext());
        overlay.setClickable(true);
        ProgressBar bar = new ProgressBar(container.getContext());
        overlay.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.setVisibility(View.VISIBLE);
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlays.put(activity, overlay);
    }
}
