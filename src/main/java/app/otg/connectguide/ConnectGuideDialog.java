/*
 * Shows a non-cancellable dialog built from the USB connecting layout on a transparent window. Its
 * animation view starts in the constructor with a repeat count of -1 and is cancelled in dismiss.
 */
package app.otg.connectguide;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.UsbConnectingDialogBinding;

public final class ConnectGuideDialog extends Dialog {
  public final UsbConnectingDialogBinding binding;

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the animation started in the constructor once the dialog is closed.
        binding.animView.cancelAnimation();
    }

    public ConnectGuideDialog(Context context) {
        super(context, R.style.DonnerDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        UsbConnectingDialogBinding inflated = UsbConnectingDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(binding.getRoot());
        // The back button and touches outside cannot close the dialog, so code must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        binding.animView.playAnimation();
        binding.animView.setRepeatCount(-1);
    }
}
