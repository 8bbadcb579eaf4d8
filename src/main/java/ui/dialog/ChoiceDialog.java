/*
 * Shows a bottom sheet with two actions and reports which one was tapped as an integer: 0 for the
 * camara view and 1 for the photo view. The window is set up as a bottom-anchored panel with no
 * title, full width, content height and a transparent background. Each click cancels the dialog,
 * then invokes whenItemCLicked with the index, and finally records the click with
 * SensorsDataAutoTrackHelper.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.DialogUtils;

import app.binding.ProfileAvatarBinding;

/**
 * avatar settings
 */
public final class ChoiceDialog extends BottomSheetDialog {
    public ProfileAvatarBinding binding;

    public ChoiceDialog(Context context, Function1<? super Integer, Unit> whenItemCLicked, int themeResId, int mask, DefaultConstructorMarker marker) {
        // When bit 4 of mask is set, themeResId is replaced with R.style.BottomSheetDialog. For
        // example, mask 4 ignores the passed theme, while mask 0 keeps it.
        this(context, whenItemCLicked, (mask & 4) != 0 ? R.style.BottomSheetDialog : themeResId);
    }

    public ChoiceDialog(Context context, Function1<? super Integer, Unit> whenItemCLicked, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) whenItemCLicked, "whenItemCLicked");
        ProfileAvatarBinding inflate = ProfileAvatarBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(...)");
        this.binding = inflate;
        Window window = getWindow();
        if (window != null) {
            // FEATURE_NO_TITLE has to be requested before setContentView runs further down, or
            // Android throws.
            window.requestFeature(1);
        }
        View decorView;
        if (!(window == null || (decorView = window.getDecorView()) == null)) {
            decorView.setPadding(0, 0, 0, 0);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // -1 and -2 give full width and content height; gravity 80 is Gravity.BOTTOM.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window extend beyond the screen bounds.
            window2.setFlags(512, 512);
        }
        YYLinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue((Object) root, "getRoot(...)");
        DialogUtils.applyDialogStyle(this, root, 0, 2, null);
        setContentView(this.binding.getRoot());
        // Tracking runs last, so if whenItemCLicked throws, the click is not recorded.
        this.binding.camara.setOnClickListener(view -> {
            cancel();
            whenItemCLicked.invoke(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.photo.setOnClickListener(view -> {
            cancel();
            // Callers tell the two actions apart only by this number, so 0 and 1 must stay matched
            // to camara and photo.
            whenItemCLicked.invoke(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
