/*
 * Closes the delete confirmation that CreationListFragment.showDeleteDialog opens, leaving the
 * song and the list untouched.
 */
package com.garlavio.g1.creation.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

final public class DeleteCancelListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
