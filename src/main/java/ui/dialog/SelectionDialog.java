/*
 * Presents a two-column grid of selectable items in a bottom sheet. The picked kotlin Pair is
 * handed, together with the dialog itself, to an OnSelectListener. The window setup gives a
 * bottom-anchored panel with no title, full width, content height and a transparent background,
 * and it runs before setContentView. Unlike AgeSelectionDialog, the listener runs before the
 * dialog cancels, so the dialog is still showing while the listener executes.
 */
package ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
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

import app.binding.DialogGenderSelectBinding;

import app.selection.ui.ItemSelectionAdapter;

import app.devicedialog.SpacingItemDecoration;

import kotlin.Pair;
import kotlin.Unit;

public final class SelectionDialog extends BottomSheetDialog {

    public interface OnSelectListener {

        /**
         * Receives this dialog as the DialogInterface along with the selected Pair; it is called
         * before the dialog cancels itself.
         */
        void onSelect(DialogInterface dialog, Pair item);
    }

    public ItemSelectionAdapter adapter;
    public DialogGenderSelectBinding binding;

    public SelectionDialog(Context context, String type, OnSelectListener callback, int themeResId, int mask, DefaultConstructorMarker marker) {
        // When bit 8 of mask is set, R.style.BottomSheetDialog replaces the themeResId argument;
        // when the bit is clear, themeResId is kept as passed.
        this(context, type, callback, (mask & 8) != 0 ? R.style.BottomSheetDialog : themeResId);
    }

    public SelectionDialog(Context context, String type, OnSelectListener callback, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) callback, "callback");
        DialogGenderSelectBinding inflate = DialogGenderSelectBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(...)");
        this.binding = inflate;
        Window window = getWindow();
        if (window != null) {
            // FEATURE_NO_TITLE is requested here because requestFeature is rejected once
            // setContentView has run.
            window.requestFeature(1);
        }
        View decorView;
        if (!(window == null || (decorView = window.getDecorView()) == null)) {
            decorView.setPadding(0, 0, 0, 0);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and gravity 80 below is Gravity.BOTTOM.
        if (attributes != null) {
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
            // 512 is FLAG_LAYOUT_NO_LIMITS, so the window may extend outside the screen bounds.
            window2.setFlags(512, 512);
        }
        YYLinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue((Object) root, "getRoot(...)");
        DialogUtils.applyDialogStyle(this, root, 0, 2, null);
        setContentView(this.binding.getRoot());
        // Both the layout manager and the decoration are applied before setAdapter, so the first
        // layout already uses the two columns and the spacing.
        this.binding.data.setLayoutManager(new GridLayoutManager(context, 2));
        this.binding.data.addItemDecoration(new SpacingItemDecoration());
        this.adapter = new ItemSelectionAdapter(context, type, new Function1<Pair, Unit>() {
            public void itemSelect(Pair it) {
                Intrinsics.checkNotNullParameter((Object) it, "it");
                // The listener runs before cancel, so if it throws, the cancel call is never
                // reached and the dialog stays open.
                callback.onSelect(SelectionDialog.this, it);
                SelectionDialog.this.cancel();
            }

            @Override
            public Unit invoke(Pair pair) {
                // The adapter calls invoke; it defers to itemSelect and returns Unit, because
                // Function1 needs a value.
                itemSelect(pair);
                return Unit.INSTANCE;
            }
        });
        this.binding.data.setAdapter(this.adapter);
    }

}
