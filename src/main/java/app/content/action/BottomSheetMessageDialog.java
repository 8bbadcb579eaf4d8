/*
 * Shows a title and a message in a dialog that slides in from the bottom and closes from its close
 * button. The constructor does all the work in a fixed order: it inflates the layout, sizes and
 * anchors the window, attaches the content, fills both texts and wires the close button. The
 * shorter constructor only picks the theme before it delegates.
 */
package app.content.action;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.DialogTextInfoBinding;
import app.ext.ContextUtilsKt;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetMessageDialog extends Dialog {
    public DialogTextInfoBinding binding;

    /**
     * When bit 8 of mask is set, themeResId is ignored and R.style.BottomSheetDialog is used, so
     * callers that leave out the theme get the bottom-sheet style.
     */
    public BottomSheetMessageDialog(Context context, String title, String msg, int themeResId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, title, msg, (mask & 8) != 0 ? R.style.BottomSheetDialog : themeResId);
    }

    /**
     * Cancels the dialog, which also runs any cancel listener, before the click is reported to the
     * analytics helper.
     */
    public static final void onCloseClicked$lambda$1(BottomSheetMessageDialog bottomSheetMessageDialog, View view) {
        Intrinsics.checkNotNullParameter(bottomSheetMessageDialog, "this$0");
        bottomSheetMessageDialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public BottomSheetMessageDialog(Context context, String title, String msg, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Inflated with a null parent, so the binding can exist before the dialog has content; its
        // root gets layout params only once setContentView attaches it.
        DialogTextInfoBinding inflate = DialogTextInfoBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clears the decor view's own padding so the content can reach the window edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // MATCH_PARENT, so the window spans the full screen width.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window height leaves room for the navigation bar. For example, a 2400 px screen
            // with a 120 px bar gives a 2280 px window.
            attributes.height = ContextUtilsKt.getScreenHeight() - ContextUtilsKt.getNavBarHeight();
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
            // Gravity.BOTTOM anchors the window to the bottom edge for the slide-in
            // animation.
            attributes.gravity = Gravity.BOTTOM;
        }
        if (window != null) {
            // Writing the attributes back is what applies the size, animation and gravity set
            // above; changing the fields alone does not.
            window.setAttributes(attributes);
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(this.binding.getRoot());
        // This must run after setContentView, because the root has no layout params until it is
        // attached. It is set to the full screen height, which is taller than the window itself.
        this.binding.getRoot().getLayoutParams().height = ContextUtilsKt.getScreenHeight();
        this.binding.title.setText(title);
        this.binding.msg.setText(msg);
        this.binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BottomSheetMessageDialog.onCloseClicked$lambda$1(BottomSheetMessageDialog.this, view);
            }
        });
    }
}
