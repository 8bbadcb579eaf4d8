/*
 * Shows a cancellable dialog built from the verify-code-success layout. Its positive button only
 * cancels it. Each time the dialog is shown, its window is sized to 300 dp wide with wrap-content
 * height on a transparent background.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.VerifyCodeSuccessDialogBinding;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredDialog extends Dialog {

    public final VerifyCodeSuccessDialogBinding binding;

    public CenteredDialog(Context context) {
        super(context, R.style.DonnerDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        VerifyCodeSuccessDialogBinding inflate = VerifyCodeSuccessDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        setContentView(binding.getRoot());
        // Back press and taps outside the dialog also cancel it, just as the button does.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.positionButtonV.setOnClickListener(view -> _init_$lambda$1(this, view));
    }

    public static final void _init_$lambda$1(CenteredDialog centeredDialog, View view) {
        Intrinsics.checkNotNullParameter(centeredDialog, "this$0");
        // cancel() rather than dismiss(), so any cancel listener runs before the dialog closes.
        centeredDialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        // Called first so the window exists and is showing before its attributes are changed.
        super.show();
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        if (window != null && (attributes = window.getAttributes()) != null) {
            attributes.width = DimensionUtilsKt.dpToPx(300);
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the layout's
            // content.
            attributes.height = -2;
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setAttributes(attributes);
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // Transparent, so only the layout's own background shows around the dialog's rounded
            // or inset edges.
            window3.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
