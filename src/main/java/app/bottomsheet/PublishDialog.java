/*
 * A modal dialog collects a text description and hands it to a publish callback, along with the
 * dialog itself. The publish button passes the untrimmed text and does not dismiss the dialog, so
 * closing it is up to the callback. A text watcher refreshes a trimmed-length counter and the
 * publish button's enabled state on every edit. show() resizes the window each time the dialog is
 * shown.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.WindowManager;

import app.binding.PublishDialogBinding;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PublishDialog extends Dialog {
    public final PublishDialogBinding binding;

    public PublishDialog(Context context, Function2<? super PublishDialog, ? super String, Unit> onPublish) {
        super(context, R.style.DonnerDialog);
        PublishDialogBinding inflate = PublishDialogBinding.inflate(LayoutInflater.from(context),
                null,
                false);
        this.binding = inflate;
        setContentView(this.binding.getRoot());
        // Neither back press nor an outside tap closes the dialog, so the negative button's
        // cancel() is the built-in way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.positionButton.setOnClickListener(v -> {
            // The raw text, with its surrounding whitespace, goes to the callback; trimming is
            // used only for the counter and the enable check.
            onPublish.invoke(this, binding.inputDetail.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.negativeButton.setOnClickListener(v -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.inputDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is taken after trimming leading and trailing whitespace, so "  ab "
                // shows "2/300"; the 300 is only displayed here and is not enforced by this code.
                binding.textCount.setText((s != null ?
                        StringsKt.trim(s).length() : 0) + "/300");
                // The button state is recomputed only on edits and on explicit calls, so before
                // the first edit it keeps whatever state the layout gave it.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void updateSubmitButton() {
        Editable description = binding.inputDetail.getText();
        // Whitespace-only input counts as empty: "   " trims to "", so the button is disabled and
        // drawn at half opacity.
        boolean disabled = TextUtils.isEmpty(StringsKt.trim(description));
        binding.positionButton.setEnabled(!disabled);
        binding.positionButton.setAlpha(disabled ? 0.5f : 1f);
    }

    @Override
    public void show() {
        // The sizing runs after super.show() and is applied again on every show.
        super.show();
        android.view.Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // The width is fixed at 300dp converted to pixels, and the height follows the
                // content.
                params.width = DimensionUtilsKt.dpToPx(300);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                if (getWindow() != null) {
                    getWindow().setAttributes(params);
                }
            }
        }
        if (getWindow() != null) {
            // The window background is made transparent so only the inflated layout's own
            // background shows.
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
