/*
 * Bottom sheet of actions for one Fretboard: edit, upload and delete. Each action forwards the
 * fretboard to its own callback and then closes the sheet. The constructor inflates the menu,
 * stretches the window to full width with wrapped height, styles the root and wires the buttons;
 * in search mode only upload is shown. A second constructor fills in defaults for search mode and
 * theme from bits of a mask, then delegates.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.data.Fretboard;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.LordazoMenuBinding;

import util.DialogUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FretboardActionSheet
        extends BottomSheetDialog {
    /**
     * Holds the inflated menu views; its root becomes the sheet's content.
     */
    public LordazoMenuBinding binding;

    public static final void onEditClick(Function1 whenEdit, Fretboard fretboard, FretboardActionSheet this$0, View v) {
        Intrinsics.checkNotNullParameter(whenEdit, "$whenEdit");
        Intrinsics.checkNotNullParameter(fretboard, "$fretboard");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The callback runs before dismiss, so it still sees the sheet open; the upload and delete
        // handlers below keep the same order.
        whenEdit.invoke(fretboard);
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onUploadClick(Function1 whenUpload, Fretboard fretboard, FretboardActionSheet this$0, View v) {
        Intrinsics.checkNotNullParameter(whenUpload, "$whenUpload");
        Intrinsics.checkNotNullParameter(fretboard, "$fretboard");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        whenUpload.invoke(fretboard);
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onDeleteClick(Function1 whenDelete, Fretboard fretboard, FretboardActionSheet this$0, View v) {
        Intrinsics.checkNotNullParameter(whenDelete, "$whenDelete");
        Intrinsics.checkNotNullParameter(fretboard, "$fretboard");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        whenDelete.invoke(fretboard);
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public FretboardActionSheet(Context context, Fretboard fretboard, Function1 whenEdit, Function1 whenUpload, Function1 whenDelete, boolean searchMode, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fretboard, "fretboard");
        Intrinsics.checkNotNullParameter(whenEdit, "whenEdit");
        Intrinsics.checkNotNullParameter(whenUpload, "whenUpload");
        Intrinsics.checkNotNullParameter(whenDelete, "whenDelete");
        LordazoMenuBinding lordazoMenuBinding = LordazoMenuBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(lordazoMenuBinding, "inflate(...)");
        this.binding = lordazoMenuBinding;
        // The window may be null, so every step that touches it is guarded.
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clears the decor view's padding so the content can reach the window edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            // -1 is MATCH_PARENT for the width, and -2 below is WRAP_CONTENT for the height.
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        Window window2 = this.getWindow();
        if (window2 != null) {
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window be laid out beyond the screen
            // bounds.
            window2.setFlags(512, 512);
        }
        this.setContentView(this.binding.getRoot());
        YYLinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DialogUtils.applyCornerRadius$default(this, root, 0, 2, null);
        // 8 is GONE: search mode hides edit and delete but leaves upload visible.
        this.binding.edit.setVisibility(searchMode ? 8 : 0);
        this.binding.delete.setVisibility(searchMode ? 8 : 0);
        this.binding.edit.setOnClickListener(view -> onEditClick(whenEdit, fretboard, this, view));
        this.binding.upload.setOnClickListener(view -> onUploadClick(whenUpload, fretboard, this, view));
        this.binding.delete.setOnClickListener(view -> onDeleteClick(whenDelete, fretboard, this, view));
    }

    public FretboardActionSheet(Context context, Fretboard fretboard, Function1 whenEdit, Function1 whenUpload, Function1 whenDelete, boolean searchMode, int theme, int magic, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0x20 replaces searchMode with false, and bit 0x40 replaces theme with
        // R.style.BottomSheetDialog. With mask 0x60 both defaults apply; with 0x20 alone the
        // passed theme is kept.
        this(context, fretboard, whenEdit, whenUpload, whenDelete, (magic & 0x20) != 0 ? false : searchMode,
                (magic & 0x40) != 0 ? R.style.BottomSheetDialog : theme);
    }
}
