/*
 * Confirm-dialog listener whose cancel callback checks that the dialog is not null and then
 * cancels that same dialog.
 */
package com.garlavio.flowkey.pages;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
