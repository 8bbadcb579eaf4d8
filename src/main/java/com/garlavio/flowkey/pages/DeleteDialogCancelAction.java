/*
 * Confirm-dialog listener that only cancels the dialog it receives.
 */
package com.garlavio.flowkey.pages;

import ui2.ConfirmDialog;

public final class DeleteDialogCancelAction implements ConfirmDialog.ConfirmDialogListener {

    @Override
    public void onAction(ConfirmDialog dialog) {
        dialog.cancel();
    }
}
