/*
 * Dialog that asks the user to enter or edit a name, with a title, an optional tips line, and
 * confirm and cancel buttons. The constructor sets the length and extra input filters, prefills
 * the text, and keeps the confirm button enabled only while the trimmed text is non-empty. Confirm
 * checks the raw text and passes the trimmed name, together with the dialog, to a callback,
 * leaving dismissal to that callback; cancel closes the dialog. Showing sizes the window, then
 * focuses the field and raises the keyboard after a short delay; dismissing hides the keyboard
 * first.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogNameEditBinding;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameInputDialog
extends Dialog {
    public final String title;
    public DialogNameEditBinding binding;
    public final String name;

    public NameInputDialog(Context context, String title, String name, Function2 callback, int maxLength, List _filters, String tips) {
        super(context, R.style.DonnerDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.title = title;
        this.name = name;
        DialogNameEditBinding dialogNameEditBinding = DialogNameEditBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(dialogNameEditBinding, "inflate(...)");
        this.binding = dialogNameEditBinding;
        // Back presses and outside taps cannot close it; only the negative button or the callback
        // does.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(this.binding.getRoot());
        // The length filter always comes first. Entries from _filters are appended after it, and a
        // null or empty list adds nothing.
        List filters = CollectionsKt.mutableListOf(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        Collection collection = (Collection) _filters;
        if (collection != null && !collection.isEmpty()) {
            filters.addAll(collection);
        }
        this.binding.nameEdit.setFilters((InputFilter[]) ((Collection) filters).toArray(new InputFilter[0]));
        this.binding.nameEdit.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches refresh the button the same way, so any text change re-evaluates
                // it.
                if (s != null && StringsKt.trim(s).length() != 0) {
                    NameInputDialog.this.updateConfirmButton();
                    return;
                }
                NameInputDialog.this.updateConfirmButton();
            }
        });
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsView = this.binding.tips;
            Intrinsics.checkNotNullExpressionValue(tipsView, "tips");
            ViewUtils.setVisible(tipsView);
            this.binding.tips.setText(tips);
        }
        // title is non-null here, so an empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            this.binding.text.setText(title);
        }
        this.binding.positionButton.setOnClickListener(view -> onConfirmClick(this, maxLength, context, callback, view));
        this.binding.negativeButton.setOnClickListener(view -> onCancelClick(this, view));
        // Appended after the filters are set, so the filters also apply to the prefilled name.
        this.binding.nameEdit.getText().append(name);
        EditText nameEdit = this.binding.nameEdit;
        // Places the cursor at the end of the prefilled text.
        nameEdit.setSelection(nameEdit.length());
        // Sets the button state from the prefilled text directly rather than relying on the
        // watcher.
        this.updateConfirmButton();
    }

    public NameInputDialog(Context context, String title, String name, Function2 callback, int maxLength, List list, String tips2, int magic, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits choose defaults: 0x10 sets maxLength to 12, 0x20 drops the extra filters and
        // 0x40 drops tips. Mask 0x70 gives 12 characters, only the length filter and no tips line.
        this(context, title, name, callback, (magic & 0x10) != 0 ? 12 : maxLength, (magic & 0x20) != 0 ? null : list,
                (magic & 0x40) != 0 ? null : tips2);
    }

    public static final void onConfirmClick(NameInputDialog this$0, int $maxLength, Context $context, Function2 $callback, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($callback, "$callback");
        String name = this$0.binding.nameEdit.getText().toString();
        // Empty raw text does nothing. Whitespace-only text passes this check, but
        // updateConfirmButton keeps the button disabled for it.
        if (TextUtils.isEmpty(name)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Length is measured before trimming, so a name that is over maxLength only because of
        // surrounding spaces is still rejected. The toast appears only when the context leads to
        // an AppCompatActivity.
        if (name.length() > $maxLength) {
            AppCompatActivity activity = ContextUtilsKt.findAppCompatActivity($context);
            if (activity != null) {
                ToastUtils.showToast$default(activity, R.string.name_too_long, 0, 2, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The trimmed name reaches the callback; the dialog stays open unless the callback closes
        // it.
        $callback.invoke(this$0, StringsKt.trim(name).toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCancelClick(NameInputDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updateConfirmButton() {
        // Enabled means the trimmed text has at least one character; a disabled button is drawn at
        // half alpha.
        boolean enableButton = StringsKt.trim(this.binding.nameEdit.getText().toString()).toString().length() > 0;
        this.binding.positionButton.setAlpha(enableButton ? 1.0f : 0.5f);
        this.binding.positionButton.setEnabled(enableButton);
    }

    @Override
    public void dismiss() {
        EditText nameEdit = this.binding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(nameEdit, "nameEdit");
        // The keyboard is hidden before super.dismiss, while the field is still attached to the
        // window.
        ViewUtils.hideSoftInput(nameEdit);
        super.dismiss();
    }

    public final void setNegativeText(int resId) {
        this.binding.negativeButton.setText(resId);
    }

    public final void setNegativeTextColor(int color) {
        this.binding.negativeButton.setTextColor(color);
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // A fixed 288dp width and -2 (WRAP_CONTENT) height, applied after super.show once
                // the window attributes exist.
                layoutParams.width = DimensionUtilsKt.getDp(288);
                layoutParams.height = -2;
                window = this.getWindow();
                if (window != null) {
                    window.setAttributes(layoutParams);
                }
            }
        }
        window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        // The 200 ms delay gives the newly shown window time before focus and the keyboard are
        // requested.
        this.binding.nameEdit.postDelayed(() -> focusNameEdit(this), 200L);
    }

    public static final void focusNameEdit(NameInputDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.binding.nameEdit.requestFocus();
        EditText nameEdit = this$0.binding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(nameEdit, "nameEdit");
        ViewUtils.showSoftInput(nameEdit);
    }

}
