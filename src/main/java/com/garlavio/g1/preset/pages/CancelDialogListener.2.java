package com.garlavio.g1.preset.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

/**
 * Dialog listener whose cancel button just dismisses the dialog.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancelClick(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
    }
}
