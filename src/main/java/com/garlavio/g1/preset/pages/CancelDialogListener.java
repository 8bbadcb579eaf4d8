package com.garlavio.g1.preset.pages;

import fx.t_2;

import dialogs.ConfirmDialog;

/**
 * Button listener that only dismisses the dialog with no other action.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        t_2.g(confirmDialog, "dialog");
        confirmDialog.cancel();
    }
}
