/*
 * Confirm-dialog click listener that rejects a null dialog, then cancels whichever dialog raised
 * the click.
 */
package com.garlavio.flowkey.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

public final class DialogCancelListener implements ConfirmDialog.ConfirmDialogListener {

    @Override
    public void onClick(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
