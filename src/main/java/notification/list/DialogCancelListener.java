package notification.list;

import fx.Intrinsics;

import ui2.ConfirmDialog;

public final class DialogCancelListener implements ConfirmDialog.DialogActionListener {
    @Override
    public void onConfirmClick(ConfirmDialog dialog) {
        Intrinsics.g(dialog, "dialog");
        dialog.cancel();
    }
}
