package com.garlavio.medo.pages;

import dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the confirm dialog without further action.
 */
public final class DialogCancelListener implements ConfirmDialog.DialogActionListener {
    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        Intrinsics.g(confirmDialog, "dialog");
        confirmDialog.cancel();
    }
}
