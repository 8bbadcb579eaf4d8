package app.base.hilt;

import ui2.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

// Cancel callback: when the user cancels, it only closes the dialog
public final class ClearCancelCallback implements ConfirmDialog.ConfirmDialogListener {

    /**
     * Cancel path. It only closes the dialog, and nothing is cleared.
     */
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.cancel();
    }
}
