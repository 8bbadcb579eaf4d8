/*
 * Presents a Material bottom sheet with delete and rename actions. The constructor first
 * configures the window: no title, no padding, full width, content height, bottom gravity, slide
 * animation, transparent background, and layout not limited to the screen. It then hands the
 * inflated layout to DialogUtils.setupRootView and setContentView. Each action cancels the sheet
 * and then calls its own callback with a fixed code: 0 for delete, 1 for rename.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import util.DialogUtils;

import app.binding.DialogPresetMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SheetMenuDialog extends BottomSheetDialog {
    public DialogPresetMoreBinding binding;

    // Default-argument overload: mask bit 8 uses the BottomSheetDialog theme.
    public SheetMenuDialog(Context context,
                           Function1<? super Integer, Unit> whenDeleteCLicked,
                           Function1<? super Integer, Unit> whenRenameCLicked,
                           int themeResId,
                           int defaultsMask,
                           DefaultConstructorMarker marker) {
        // With bit 8 set, themeResId is ignored and the sheet uses the BottomSheetDialog style.
        this(context, whenDeleteCLicked, whenRenameCLicked, (defaultsMask & 8) != 0 ? R.style.BottomSheetDialog : themeResId);
    }

    public SheetMenuDialog(Context context,
                           Function1<? super Integer, Unit> whenDeleteCLicked,
                           Function1<? super Integer, Unit> whenRenameCLicked,
                           int themeResId) {
        super(context, themeResId);
        DialogPresetMoreBinding dialogPresetMoreBinding = DialogPresetMoreBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = dialogPresetMoreBinding;
        final WindowManager.LayoutParams attrs;
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is FEATURE_NO_TITLE; it is requested here, before setContentView further
            // down.
            window.requestFeature(1);
        }
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
        }
        if (window != null) {
            attrs = window.getAttributes();
        } else {
            attrs = null;
        }
        if (attrs != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: a full-width sheet sized to its content.
            attrs.width = -1;
        }
        if (attrs != null) {
            attrs.height = -2;
        }
        if (attrs != null) {
            attrs.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attrs != null) {
            attrs.gravity = Gravity.BOTTOM;
        }
        if (window != null) {
            window.setAttributes(attrs);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window flagsWindow = getWindow();
        if (flagsWindow != null) {
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the sheet extend under the system bars.
            flagsWindow.setFlags(512, 512);
        }
        YYLinearLayout root = dialogPresetMoreBinding.getRoot();
        // Unlike BpmPickerDialog, this passes the root to DialogUtils.setupRootView before
        // setContentView attaches it.
        DialogUtils.setupRootView(this, root, 0, 2, null);
        setContentView(dialogPresetMoreBinding.getRoot());
        dialogPresetMoreBinding.delete.setOnClickListener(view -> onDeleteClicked(this, whenDeleteCLicked, view));
        dialogPresetMoreBinding.rename.setOnClickListener(view -> onRenameClicked(this, whenRenameCLicked, view));
    }

    public static final void onDeleteClicked(SheetMenuDialog dialog, Function1<? super Integer, Unit> whenDeleteCLicked, View view) {
        // The sheet is cancelled before the callback runs, and the callback always receives 0.
        dialog.cancel();
        whenDeleteCLicked.invoke(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRenameClicked(SheetMenuDialog dialog, Function1<? super Integer, Unit> whenRenameCLicked, View view) {
        dialog.cancel();
        // Rename follows the same order as delete, but passes the fixed code 1.
        whenRenameCLicked.invoke(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
