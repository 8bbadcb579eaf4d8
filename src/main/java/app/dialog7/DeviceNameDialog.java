/*
 * Shows a non-cancelable dialog for editing a device name, prefilled with the given name and with
 * the keyboard raised. The confirm button runs onConfirmClick, which passes the text to the
 * callback and closes the dialog only when the text is non-empty and its UTF-8 form is at most min
 * bytes. The cancel button just closes the dialog. NameInputFilter screens what is typed into the
 * field. Every close goes through cancel and then dismiss, which hides the keyboard.
 */
package app.dialog7;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogDeviceNameEditBinding;

import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class DeviceNameDialog extends Dialog {
    /**
     * Inflated once in the constructor with no parent; its root becomes the content view, and the
     * click handlers and dismiss read its views.
     */
    public DialogDeviceNameEditBinding binding;

    public DeviceNameDialog(Activity activity, String name, int min, Function1 callback, int theme) {
        super(activity, theme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DialogDeviceNameEditBinding inflate = DialogDeviceNameEditBinding.inflate(LayoutInflater.from(activity), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        // Back presses and outside taps are turned off, so the dialog closes only through the two
        // buttons, and both of them call cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(this.binding.getRoot());
        this.binding.positionButton.setOnClickListener(view -> onConfirmClick(this, activity, min, callback, view));
        this.binding.negativeButton.setOnClickListener(view -> onCancelClick(this, view));
        // The name is appended before the filter is installed below, so a prefilled name the
        // filter would reject is still shown; only the byte limit checks it on confirm. The
        // selection at name.length() puts the caret after that text.
        this.binding.nameEdit.getText().append(name);
        this.binding.nameEdit.setSelection(name.length());
        this.binding.nameEdit.requestFocus();
        EditText editText = this.binding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEdit");
        ViewUtils.showKeyboard(editText);
        // setFilters replaces any filters the layout gave the field, so from here on each typed or
        // pasted chunk must pass NameInputFilter alone.
        NameInputFilter nameInputFilter = new NameInputFilter();
        this.binding.nameEdit.setFilters(new InputFilter[]{nameInputFilter});
    }

    public DeviceNameDialog(Activity activity, String name, int min, Function1 callback,
            int theme, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 16 of defaultsMask is set, the theme argument is ignored and
        // R.style.DonnerDialog is used; for example mask 16 with theme 7 gives DonnerDialog, while
        // mask 0 keeps 7.
        this(activity, name, min, callback,  (defaultsMask  &  16) !=  0 ? R.style.DonnerDialog : theme);
    }

    // Accepts the name only if it is not empty and its UTF-8 bytes fit the given limit.
    public static final void onConfirmClick(DeviceNameDialog dialog, Activity activity, int min, Function1 callback, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        String text = dialog.binding.nameEdit.getText().toString();
        // An empty field shows a toast only when the activity is a DonnerActivity; with any other
        // activity the click returns silently and the dialog stays open.
        if (TextUtils.isEmpty(text)) {
            DonnerActivity donnerActivity = null;
            if (activity instanceof DonnerActivity) {
                donnerActivity = (DonnerActivity) activity;
            }
            if (donnerActivity != null) {
                String string = dialog.getContext().getString(R.string.device_name_empty);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showToast(donnerActivity, string, 0, 2, (Object) null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The limit counts bytes, not characters: with min 6, a prefilled "Gitarré" has 7
        // characters and 8 bytes, because é takes two, so it is rejected; "Guitar" has 6 bytes and
        // passes.
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        if (bytes.length > min) {
            DonnerActivity donnerActivity = null;
            if (activity instanceof DonnerActivity) {
                donnerActivity = (DonnerActivity) activity;
            }
            if (donnerActivity != null) {
                ToastUtils.showToastRes( donnerActivity, R.string.name_too_long, 0, 2, (Object) null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The callback gets the text exactly as entered, with no trimming, and only after it
        // returns is the dialog cancelled; the click is tracked on all three exit paths.
        callback.invoke(text);
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onCancelClick(DeviceNameDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The keyboard is hidden here rather than in the button handlers because both buttons call
     * cancel, which ends in dismiss.
     */
    @Override
    public void dismiss() {
        EditText editText = this.binding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEdit");
        ViewUtils.hideKeyboard( editText);
        super.dismiss();
    }

    @Override
    public void show() {
        // The attributes are changed after super.show, so the 288 dp width and wrap-content height
        // apply to the window now on screen. A null window leaves the theme size. The transparent
        // background lets the layout draw its own shape.
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParam = window.getAttributes();
        if (layoutParam != null) {
            layoutParam.width = DimensionUtilsKt.dpToPx(288);
        }

        if (layoutParam != null) {
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParam != null) {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setAttributes(layoutParam);
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
