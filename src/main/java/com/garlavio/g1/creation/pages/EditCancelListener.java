/*
 * Closes the confirm dialog of the action sheet's edit path without saving a draft or opening the
 * editor.
 */
package com.garlavio.g1.creation.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

final public class EditCancelListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
