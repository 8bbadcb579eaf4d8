/*
 * Confirm handler that only dismisses the dialog passed to it and takes no other action.
 */
package com.garlavio.lordazo.pages;

import ui2.ConfirmDialog;

public final class DismissDialogListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
