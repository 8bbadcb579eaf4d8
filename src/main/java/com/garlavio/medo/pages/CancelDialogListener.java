package com.garlavio.medo.pages;

import ui2.ConfirmDialog;

/**
 * Dialog listener that dismisses the dialog it was built with when the user cancels.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ConfirmDialog $dialog;

    public CancelDialogListener(ConfirmDialog confirmDialog) {
        this.$dialog = confirmDialog;
    }

    @Override
    public void onCancel(ConfirmDialog confirmDialog) {
        // Cancels the captured dialog, which may be a different instance from the argument passed
        // in.
        this.$dialog.cancel();
    }
}
