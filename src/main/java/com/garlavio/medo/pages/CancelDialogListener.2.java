package com.garlavio.medo.pages;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel handler that closes the dialog it was built with.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ConfirmDialog dialog;

    public CancelDialogListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancels the captured dialog, not the parameter passed in.
        this.dialog.cancel();
    }
}
