/*
 * Confirm-dialog listener that cancels the dialog when its confirm button is clicked.
 */
package com.garlavio.g1.preset.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        // checkNotNullParameter throws NullPointerException when the dialog argument is null.
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
    }

    // The cancel button does the same.
    @Override
    public void onCancelClick(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
    }
}
