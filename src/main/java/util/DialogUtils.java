package util;

import android.app.Dialog;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

/**
 * Fits a dialog's or page's root above the navigation bar: the root's bottom padding becomes its
 * own padding plus the bar's height plus an extra amount, whenever the window insets change.
 *
 * The callers use the Kotlin default-argument form (dialog, root, extra, mask, marker), where bit
 * 2 of mask leaves the extra at 0, or the two-argument form.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Pads root's bottom by the navigation bar's height plus extraBottom pixels. */
    public static void fitNavigationBar(Dialog dialog, View root, int extraBottom) {
        fitBottom(root, extraBottom);
    }

    /** Pads the fragment's root bottom by the navigation bar's height plus bottomMargin pixels. */
    public static void applyBottomMargin(Fragment fragment, View root, int bottomMargin) {
        fitBottom(root, bottomMargin);
    }

    private static void fitBottom(View root, int extraBottom) {
        final int paddingBottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            int bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), paddingBottom + bar + extraBottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(root);
    }

    public static void fitNavigationBar(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void adjustRoot(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void adjustRoot$default(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void applyCornerRadius$default(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void applyDialogStyle(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void applyInsets(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void setup(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void setupBottomSheet(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void setupContentView(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void setupRoot(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void setupRootView(Dialog dialog, View root, int extraBottom, int mask, Object marker) {
        fitNavigationBar(dialog, root, (mask & 2) != 0 ? 0 : extraBottom);
    }

    public static void setup(Dialog dialog, View root) {
        fitNavigationBar(dialog, root, 0);
    }
}
