package com.garlavio.medo.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

/**
 * Closes the dialog on cancel without doing anything else.
 */
public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onClick(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
