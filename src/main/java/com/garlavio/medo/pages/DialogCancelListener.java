/*
 * Dialog button action that only dismisses the dialog it is given, by calling cancel, and does
 * nothing else.
 */
package com.garlavio.medo.pages;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements ConfirmDialog.DialogActionListener {
    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
    }
}
