/*
 * Dialog action that rejects a null dialog argument and otherwise cancels the dialog that
 * triggered it.
 */
package com.garlavio.flowkey.songs.pages;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements ConfirmDialog.DialogActionListener {

    @Override
    public void onAction(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
    }

}
