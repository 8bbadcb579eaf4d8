package com.garlavio.g1.preset.pages;

import fx.Intrinsics;

import ui2.ConfirmDialog;

/**
 * Dialog listener whose cancel button just dismisses the dialog.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancelClick(ConfirmDialog confirmDialog) {
        Intrinsics.g(confirmDialog, "dialog");
        confirmDialog.cancel();
    }
}
