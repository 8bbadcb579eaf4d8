/*
 * Enters and leaves fullscreen by moving a view between its own parent and the activity's decor
 * view, toggling the fullscreen window flag, the system bars and the requested orientation along
 * the way. Every helper resolves an Activity by unwrapping ContextWrapper base contexts, and the
 * window and orientation helpers do nothing when no Activity is found. The track helper turns a
 * Tracks snapshot into SelectableItem entries and names each supported track of one type through
 * TrackNameProvider.
 */
package player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;

import java.util.List;

import com.google.common.collect.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.source.TrackGroup;

public final class FullscreenHelper {

    /**
     * Shared instance; the class keeps no per-instance state, only the static field below.
     */
    public static final FullscreenHelper INSTANCE = new FullscreenHelper();

    /**
     * Set by hideSystemUi on releases before API 30 to the decor view's flags from just before
     * they are overwritten, or 0 when there is no decor view.
     */
    public static int savedSystemUiVisibility;

    /**
     * Moves the provided [view] into the decor view of the activity, sets the
     * fullscreen window flag, hides the system UI and requests an orientation.
     *
     * @param keepLandscape if false, portrait orientation is requested instead of [orientation]
     * @param view          view to attach as fullscreen
     * @param orientation   requested orientation (e.g. [ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE])
     * @param provided      optional context; the parent view's context is used if null
     * @return true if a context was available, else false
     */
    public boolean attachFullscreenView(boolean keepLandscape, View view, int orientation, Context provided) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The supplied context wins. Otherwise the parent's context is used only when the parent
        // is a View, so a detached view with no supplied context returns false before anything is
        // changed.
        Context ctx = provided != null ? provided :
                (view.getParent() instanceof View ? ((View) view.getParent()).getContext() : null);
        if (ctx == null) return false;


        setFullscreenFlag(ctx);


        hideSystemUi(ctx);


        // With keepLandscape false, portrait is requested whatever orientation is passed; with
        // true, a value such as SCREEN_ORIENTATION_SENSOR_LANDSCAPE is requested as is.
        int requestedOrientation = !keepLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : orientation;
        setOrientation(ctx, requestedOrientation);


        // A view can have only one parent, so it must leave its current one before the addView
        // below, which would otherwise throw.
        detachFromParent(view);


        Activity activity = findActivity(ctx);
        View decorView = activity != null && activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        // Without an Activity window the view stays detached from its old parent and is not shown
        // anywhere, though true is still returned.
        if (decorView instanceof ViewGroup) {
            ((ViewGroup) decorView).addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }
        return true;
    }

    /**
     * Attempts to move the provided [view] back into the supplied target viewGroup,
     * clearing the fullscreen window flag, showing the system UI and switching back
     * to portrait if a landscape orientation was requested.
     *
     * @param view      View to restore
     * @param viewGroup Target ViewGroup to reattach to
     * @return true if a context was available, else false
     */
    public boolean attachViewToGroup(View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context ctx = viewGroup != null ? viewGroup.getContext() : null;
        // A null target group returns false before the window or the view is touched.
        if (ctx == null) return false;


        clearFullscreenFlag(ctx);


        showSystemUi(ctx);

        Activity activity = findActivity(ctx);
        // Only the four landscape constants trigger the switch back; a requested orientation such
        // as SENSOR or UNSPECIFIED is left as it is.
        if (isLandscapeOrientation(activity)) {
            setOrientation(ctx, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        detachFromParent(view);

        // Fresh MATCH_PARENT params replace the FrameLayout params given in attachFullscreenView,
        // so the view fills the target group.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        view.setLayoutParams(lp);
        if (viewGroup != null) viewGroup.addView(view);
        return true;
    }

    // -------------------- helpers --------------------

    public Activity findActivity(Context context) {
        // Walks the wrapper chain recursively. It returns an Activity as soon as one is found, and
        // null when the chain ends in a context that is neither an Activity nor a ContextWrapper.
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void setFullscreenFlag(Context context) {
        Window window = getActivityWindow(context);
        // Passing the flag as both value and mask sets that one bit and leaves the other window
        // flags unchanged.
        if (window != null)
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
    }

    public void clearFullscreenFlag(Context context) {
        Window window = getActivityWindow(context);
        if (window != null)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideSystemUi(Context context) {
        Window window = getActivityWindow(context);
        if (window == null) return;

        // API 30 and above use the insets controller; older releases fall back to the deprecated
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the decor view lay content out under the bars, so hiding them leaves no empty
            // space.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            // 2: bars appear transiently on swipe
            controller.setSystemBarsBehavior(2);
        } else {

            savedSystemUiVisibility = getActivityWindow(context) != null && getActivityWindow(context).getDecorView() != null
                    ? getActivityWindow(context).getDecorView().getSystemUiVisibility() : 0;
            @SuppressWarnings("deprecation")
            View decor = getActivityWindow(context) != null ? getActivityWindow(context).getDecorView() : null;

            if (decor != null) {

                // The layout flags keep content laid out as if the bars were hidden, so it does
                // not resize when they reappear in sticky immersive mode.
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        }
    }

    public void showSystemUi(Context context) {
        Window window = getActivityWindow(context);
        if (window == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The decor view fits system windows again, so content is laid out inside the shown
            // bars.
            WindowCompat.setDecorFitsSystemWindows(window, true);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.show(WindowInsetsCompat.Type.systemBars());
            // 1: bars are shown by swipe
            controller.setSystemBarsBehavior(1);
        } else {
            Window w = getActivityWindow(context);
            View decor = w != null ? w.getDecorView() : null;

            if (decor != null) {
                // Zero clears every visibility flag set by hideSystemUi, bringing back the bars
                // and the normal layout.
                decor.setSystemUiVisibility(0);
            }
        }
    }

    public Window getActivityWindow(Context context) {
        if (findActivity(context) != null) {
            Activity a = findActivity(context);
            return a != null ? a.getWindow() : null;
        } else {
            Activity a = findActivity(context);
            return a != null ? a.getWindow() : null;
        }
    }

    public void setOrientation(Context context, int orientation) {
        if (findActivity(context) != null) {
            Activity a = findActivity(context);
            if (a != null) a.setRequestedOrientation(orientation);
        } else {
            Activity a = findActivity(context);
            if (a != null) a.setRequestedOrientation(orientation);
        }
    }

    public boolean isLandscapeOrientation(Activity activity) {
        if (activity == null) return false;
        // Reads the requested orientation, not the current configuration, so a device turned
        // sideways under SENSOR does not count as landscape.
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE ||
                activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    public void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    // -------------------- track helpers --------------------

    /**
     * Builds a list of selectable items for the supported tracks of the given
     * track type (audio, text, video).
     */
    public ImmutableList<SelectableItem> buildTrackList(Context context, Tracks tracksInfo, int trackType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tracksInfo, "tracksInfo");
        TrackNameProvider trackNameProvider = new TrackNameProvider(context.getResources());
        ImmutableList.Builder<SelectableItem> builder = new ImmutableList.Builder<>();

        // Index i counts every group, not only those of trackType. For example, groups [video,
        // audio, audio] with audio requested give items with i equal to 1 and 2.
        List<Tracks.Group> infos = tracksInfo.getGroups();
        Intrinsics.checkNotNullExpressionValue(infos, "getGroups(...)");

        int size = infos.size();
        for (int i = 0; i < size; ++i) {
            Tracks.Group gi = infos.get(i);

            if (gi.getType() != trackType) continue;

            TrackGroup trackGroup = gi.getMediaTrackGroup();
            Intrinsics.checkNotNullExpressionValue(trackGroup, "getMediaTrackGroup(...)");

            int length = trackGroup.length;
            for (int j = 0; j < length; j++) {
                // Only supported tracks are listed.
                if (!gi.isTrackSupported(j)) {
                    continue;
                }

                String nameString = trackNameProvider.getTrackName(trackGroup.getFormat(j));
                Intrinsics.checkNotNullExpressionValue(nameString, "getTrackName(...)");

                // Each item carries the whole Tracks snapshot plus group and track indices. The
                // listed j values can skip unsupported tracks.
                builder.add(new SelectableItem(tracksInfo, i, j, nameString));
            }
        }

        // Items come out in group order, then track order; the list is empty when no supported
        // track has the requested type.
        return builder.build();
    }
}
