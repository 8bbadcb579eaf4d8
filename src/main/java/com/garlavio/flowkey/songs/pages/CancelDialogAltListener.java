/*
 * Dialog action that cancels the dialog it was invoked from, after rejecting a null dialog
 * argument.
 */
package com.garlavio.flowkey.songs.pages;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogAltListener implements ConfirmDialog.DialogActionListener {

    @Override
    public void onAction(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
    }

}
