/*
 * Shows a list of course videos in a full-height dialog panel of fixed width, anchored to the
 * screen's end edge, with the status bar hidden. The constructor sets up the window, inflates the
 * list layout and gives the videos to an adapter. The adapter's two item callbacks forward to the
 * functions passed in. selectVideo and clearSelection let the caller change the adapter's state
 * after the dialog is built.
 */
package coursevideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseVideoListBinding;
import app.ext.DimensionUtilsKt;
import app.gallery.CourseVideoListAdapter;

import com.garlavio.data.CourseVideo;
import com.garlavio.doriff.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseListDialog extends Dialog {
    /**
     * Kept as passed in; the constructor also gives this same list to the adapter through
     * replaceVideos.
     */
    public final List<CourseVideo> videos;
    public final Function1<? super CourseVideo, Unit> onItemClicked;
    public final Function1<? super CourseVideo, Unit> onUnlockTipsClicked;
    public CourseVideoListBinding binding;
    public final CourseVideoListAdapter adapter;

    /**
     * All window setup runs before setContentView, because requestFeature throws once content has
     * been added. A null context, list or callback fails the not-null checks before anything is
     * built, and each window step is skipped when getWindow returns null.
     */
    public CourseListDialog(Context context, List<CourseVideo> list, Function1<? super CourseVideo, Unit> whenItemClicked, Function1<? super CourseVideo, Unit> whenUnlockTipsClicked, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");
        Intrinsics.checkNotNullParameter(whenUnlockTipsClicked, "whenUnlockTipsClicked");
        this.videos = list;
        this.onItemClicked = whenItemClicked;
        this.onUnlockTipsClicked = whenUnlockTipsClicked;
        binding = CourseVideoListBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The lambdas read the callback fields at click time, and both fields are already assigned
        // above. Each lambda returns Unit because the callbacks are Function1 values.
        this.adapter = new CourseVideoListAdapter(context, video -> {
            this.onItemClicked.invoke(video);
            return Unit.INSTANCE;
        }, video -> {
            this.onUnlockTipsClicked.invoke(video);
            return Unit.INSTANCE;
        });
        Window window = getWindow();
        if (window != null) {
            // Removes the title area, and has to come before setContentView below.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                // With the decor padding cleared, the width set below is not reduced by any inset
                // around the content.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        Window window3 = getWindow();
        // layoutParams stays null when there is no window, which is why each following assignment
        // is guarded.
        WindowManager.LayoutParams layoutParams = window3 != null ? window3.getAttributes() : null;
        if (layoutParams != null) {
            // Fixed width of 382dp. The height below is MATCH_PARENT, so the panel spans the full
            // height.
            layoutParams.width = DimensionUtilsKt.dpToPx(382);
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.RightInAndOutStyle;
        }
        if (layoutParams != null) {
            // Gravity.END anchors the panel to the end edge of the screen.
            layoutParams.gravity = Gravity.END;
        }
        Window window4 = getWindow();
        if (window4 != null) {
            // The attributes object is edited in place, but the window only applies the changes
            // once they are passed back through setAttributes.
            window4.setAttributes(layoutParams);
        }
        // On API 30 and later the insets controller hides the status bar. Older releases use
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window5 = getWindow();
            if (window5 != null) {
                View decorView2 = window5.getDecorView();
                if (decorView2 != null) {
                    // The controller can be null, and then the status bar is left as it is.
                    WindowInsetsController windowInsetsController = decorView2.getWindowInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsets.Type.statusBars());
                    }
                }
            }
        } else {
            Window window6 = getWindow();
            if (window6 != null) {
                window6.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        Window window7 = getWindow();
        if (window7 != null) {
            // A transparent window background leaves only the content layout's own background
            // visible.
            window7.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(binding.getRoot());
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.addItemDecoration(new BottomSpacingDecoration());
        // Items are loaded into the adapter before it is attached to the list.
        this.adapter.replaceVideos(list);
        binding.list.setAdapter(this.adapter);
    }

    // Uses the transparent dialog theme when bit 16 of the defaults mask is set
    public CourseListDialog(Context context, List list, Function1 whenItemClicked, Function1 whenUnlockTipsClicked, int themeResId, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested. A mask of 16 or 17 selects TransparentDialog and ignores
        // themeResId, while a mask of 0 or 1 passes themeResId through.
        this(context, list, whenItemClicked, whenUnlockTipsClicked, (defaultsMask & 16) != 0 ? R.style.TransparentDialog : themeResId);
    }

    public final void selectVideo(CourseVideo courseVideo) {
        Intrinsics.checkNotNullParameter(courseVideo, "data");
        this.adapter.selectVideo(courseVideo);
    }

    /**
     * Delegates to the adapter's unlockAllVideos and does nothing else here.
     */
    public final void clearSelection() {
        this.adapter.unlockAllVideos();
    }

    /**
     * Every row, including the last, gets a 16dp bottom offset, and the other edges keep the zero
     * offsets RecyclerView starts with.
     */
    public static final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            outRect.bottom = DimensionUtilsKt.dpToPx(16);
        }
    }

}
