/*
 * Builds a bottom sheet that lists age options in a two-column grid and reports the chosen string
 * through a callback. The constructor inflates the binding and configures the window as a
 * bottom-anchored panel with no title, full width, content height and a transparent background. It
 * then sets the content view and attaches the adapter. When the adapter reports a pick, the dialog
 * cancels itself before handing the string to onAgeSelected.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.DialogUtils;

import app.binding.DialogAgeStateBinding;

import app.selection.ui.AgeSelectionAdapter;

import app.devicedialog.SpacingItemDecoration;

import kotlin.Unit;

/**
 * Age selection
 */
public final class AgeSelectionDialog extends BottomSheetDialog {
    public DialogAgeStateBinding binding;
    public AgeSelectionAdapter adapter;

    public AgeSelectionDialog(Context context, String type, Function1<? super String, Unit> onAgeSelected, int themeResId, int mask, DefaultConstructorMarker marker) {
        // When bit 8 of mask is set, themeResId is discarded and R.style.BottomSheetDialog is used
        // instead. For example, mask 8 with themeResId 5 uses BottomSheetDialog, while mask 0
        // keeps 5.
        this(context, type, onAgeSelected, (mask & 8) != 0 ? R.style.BottomSheetDialog : themeResId);
    }

    public AgeSelectionDialog(Context context, String type, Function1<? super String, Unit> onAgeSelected, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) onAgeSelected, "onAgeSelected");
        DialogAgeStateBinding inflate = DialogAgeStateBinding.inflate(
                LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(...)");
        this.binding = inflate;
        Window window = getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE. requestFeature must run before setContentView, which
            // comes later in this constructor; Android throws if the order is reversed.
            window.requestFeature(1);
        }
        View decorView;
        if (!(window == null || (decorView = window.getDecorView()) == null)) {
            decorView.setPadding(0, 0, 0, 0);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the full width and is
            // only as tall as its content.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            // 80 is Gravity.BOTTOM, which pins the window to the bottom edge where the
            // BottomInAndOutStyle animation runs.
            attributes.gravity = 80;
        }
        if (window != null) {
            // Changes to the attributes only take effect once they are written back with
            // setAttributes.
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window extend outside the screen
            // bounds.
            window2.setFlags(512, 512);
        }
        YYLinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue((Object) root, "getRoot(...)");
        DialogUtils.applyDialogStyle(this, root, 0, 2, null);
        setContentView(this.binding.getRoot());
        this.binding.data.addItemDecoration(new SpacingItemDecoration());
        // Two columns per row, so for example six options fill three rows.
        this.binding.data.setLayoutManager(new GridLayoutManager(context, 2));
        this.adapter = new AgeSelectionAdapter(context, type, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                Intrinsics.checkNotNullParameter((Object) str, "it");
                // Cancelling first means the dialog's cancel handling runs before onAgeSelected
                // receives the string.
                AgeSelectionDialog.this.cancel();
                onAgeSelected.invoke(str);
                return Unit.INSTANCE;
            }
        });
        this.binding.data.setAdapter(this.adapter);
    }

}
