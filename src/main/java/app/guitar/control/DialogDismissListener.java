/*
 * ConfirmDialog action listener that cancels whichever dialog calls it; DeviceConnectFragment
 * attaches it to the OK button of its connection confirmation.
 */
package app.guitar.control;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements ConfirmDialog.DialogActionListener {

    @Override
    public void onAction(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();

    }
}
