/*
 * Cancels the confirm dialog whenever it is dismissed, and throws an exception if the dialog
 * passed in is null.
 */
package com.garlavio.g1.creation.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

public final class DeleteDialogDismissListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onDismiss(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
