/*
 * Cancel-button handler for ConfirmDialog that just cancels the dialog it was called on; the
 * sign-out confirmation uses it.
 */
package com.garlavio.settings;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
