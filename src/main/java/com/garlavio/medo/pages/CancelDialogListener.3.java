package com.garlavio.medo.pages;

import kotlin.jvm.internal.Intrinsics;

import widget.ConfirmDialog;

/**
 * Closes the dialog on cancel without doing anything else.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onClick(ConfirmDialog dialog) {
        Intrinsics.g(dialog, "dialog");
        dialog.cancel();
    }
}
