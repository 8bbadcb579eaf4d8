/*
 * A confirm-click handler that checks the dialog is not null and then cancels that dialog.
 */
package notification.list;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

public final class DialogCancelListener implements ConfirmDialog.DialogActionListener {
    @Override
    public void onConfirmClick(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
