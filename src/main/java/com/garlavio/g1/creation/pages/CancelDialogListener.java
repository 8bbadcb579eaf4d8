/*
 * Dialog action that only cancels the ConfirmDialog passed to it; no other state is touched.
 */
package com.garlavio.g1.creation.pages;

import ui2.ConfirmDialog;

public final class CancelDialogListener implements ConfirmDialog.DialogActionListener {
    @Override // app.dialog.ConfirmDialog.DialogActionListener
    public void onAction(ConfirmDialog confirmDialog) {
        confirmDialog.cancel();
    }
}
