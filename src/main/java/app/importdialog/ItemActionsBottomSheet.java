/*
 * Shows a bottom sheet with a title and three actions. Tapping rename, export or delete cancels
 * the sheet, then calls the matching callback with 0, 1 or 2 and records the click through
 * SensorsDataAutoTrackHelper. The main constructor inflates the binding, adjusts the window before
 * setting the content view, and wires each button to a static handler. The second constructor only
 * picks the theme from a defaults bit mask and delegates.
 */
package app.importdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ProjectMoreActionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.DialogUtils;

public final class ItemActionsBottomSheet extends BottomSheetDialog {
    /**
     * Inflated in the constructor; its root becomes the sheet's content view and its title and
     * action views are filled there.
     */
    public ProjectMoreActionBinding binding;

    public ItemActionsBottomSheet(Context context, String title, Function1 whenRenameClicked, Function1 whenExportClicked, Function1 whenDeleteClicked, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(whenRenameClicked, "whenRenameClicked");
        Intrinsics.checkNotNullParameter(whenExportClicked, "whenExportClicked");
        Intrinsics.checkNotNullParameter(whenDeleteClicked, "whenDeleteClicked");
        // Inflated with no parent and not attached; setContentView below attaches the root.
        ProjectMoreActionBinding inflate = ProjectMoreActionBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        Window window = getWindow();
        if (window != null) {
            // A window feature must be requested before any content is added, which is why this
            // precedes setContentView.
            window.requestFeature(1);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        // The attributes object is edited in place and only takes effect once passed back through
        // setAttributes below. Each step rechecks for null, so a missing window skips all window
        // setup while the content is still set.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            attributes.windowAnimations = com.garlavio.doriff.R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        if (window != null) {
            window.setFlags(512, 512);
        }
        YYLinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DialogUtils.setupRootView(this, root, 0, 2, null);
        // The root is set as content only after the window has been configured.
        setContentView(this.binding.getRoot());
        this.binding.title.setText(title);
        this.binding.rename.setOnClickListener(view -> onRenameClicked(this, whenRenameClicked, view));
        this.binding.export.setOnClickListener(view -> onExportClicked(this, whenExportClicked, view));
        this.binding.delete.setOnClickListener(view -> onDeleteClicked(this, whenDeleteClicked, view));
    }

    // Default-argument constructor: when bit 0x20 of defaultsMask is set, the default theme is used.
    public ItemActionsBottomSheet(Context context, String title, Function1 whenRenameClicked, Function1 whenExportClicked, Function1 whenDeleteClicked, int themeResId, int defaultsMask, DefaultConstructorMarker marker) {
        // Worked example: defaultsMask 33 gives 33 & 32 = 32, which is non-zero, so the
        // BottomSheetDialog style is used and themeResId is ignored. defaultsMask 1 gives 0, so
        // themeResId is passed through.
        this(context, title, whenRenameClicked, whenExportClicked, whenDeleteClicked, (defaultsMask & 32) != 0 ? com.garlavio.doriff.R.style.BottomSheetDialog : themeResId);
    }

    public static final void onRenameClicked(ItemActionsBottomSheet itemActionsBottomSheet, Function1 whenRenameClicked, View view) {
        Intrinsics.checkNotNullParameter(itemActionsBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(whenRenameClicked, "$whenRenameClicked");
        // The sheet is cancelled rather than dismissed, so any cancel listener also fires; the
        // callback runs after that with index 0.
        itemActionsBottomSheet.cancel();
        whenRenameClicked.invoke(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onExportClicked(ItemActionsBottomSheet itemActionsBottomSheet, Function1 whenExportClicked, View view) {
        Intrinsics.checkNotNullParameter(itemActionsBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(whenExportClicked, "$whenExportClicked");
        itemActionsBottomSheet.cancel();
        // Same order as rename: cancel first, then the callback receives index 1.
        whenExportClicked.invoke(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onDeleteClicked(ItemActionsBottomSheet itemActionsBottomSheet, Function1 whenDeleteClicked, View view) {
        Intrinsics.checkNotNullParameter(itemActionsBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(whenDeleteClicked, "$whenDeleteClicked");
        itemActionsBottomSheet.cancel();
        // Delete reports index 2, after the sheet has been cancelled.
        whenDeleteClicked.invoke(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
