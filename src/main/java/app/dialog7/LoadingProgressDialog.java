/*
 * Shows a non-cancelable dialog with a progress bar and a cancel button, sized to 288 dp wide and
 * wrap-content high once shown. Callers push values through setProgress while it is on screen. The
 * cancel button hands the dialog to whenCancelClicked and leaves closing it to that callback.
 */
package app.dialog7;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.FirmwareUpdateDialogBinding;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingProgressDialog extends Dialog {
    public FirmwareUpdateDialogBinding binding;
    /**
     * Uses R.style.DonnerDialog, the same theme the defaults constructor picks.
     */
    public LoadingProgressDialog(Activity activity, Function1 whenCancelClicked) {
        this(activity, whenCancelClicked, R.style.DonnerDialog);
    }

    public LoadingProgressDialog(Activity activity, Function1 whenCancelClicked, int theme) {
        super(activity, theme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(whenCancelClicked, "whenCancelClicked");
        FirmwareUpdateDialogBinding inflate = FirmwareUpdateDialogBinding.inflate(LayoutInflater.from(activity), null, false);
        this.binding = inflate;

        // Back presses and outside taps are turned off, so the dialog closes only when code calls
        // dismiss or cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(this.binding.getRoot());
        this.binding.negativeButton.setOnClickListener(view -> onCancelClick(whenCancelClicked, this, view));
    }
    /**
     * Bit 4 of defaultsMask selects R.style.DonnerDialog in place of the theme argument.
     */
    public LoadingProgressDialog(Activity activity, Function1 whenCancelClicked, int theme, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(activity, whenCancelClicked,   (defaultsMask  &  4) !=  0 ? R.style.DonnerDialog : theme);
    }

    public static final void onCancelClick(Function1 whenCancelClicked, LoadingProgressDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(whenCancelClicked, "$whenCancelClicked");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The dialog is not closed here; it stays open unless the callback closes it.
        whenCancelClicked.invoke(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Values are dropped while the dialog is hidden, and the float is truncated toward zero, so
     * 42.9 shows as 42.
     */
    public final void setProgress(float progress) {
        if (isShowing()) {
            binding.lessonProgressBar.setProgress((int) progress);
        }
    }
    @Override
    public void show() {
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
