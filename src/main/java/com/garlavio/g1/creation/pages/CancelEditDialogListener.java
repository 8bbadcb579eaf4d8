/*
 * Like CancelDialogListener, its sole action is calling cancel() on the ConfirmDialog it receives.
 */
package com.garlavio.g1.creation.pages;

import ui2.ConfirmDialog;

// CancelEditDialogListener：取消编辑。
public final class CancelEditDialogListener implements ConfirmDialog.DialogActionListener {
    @Override // ConfirmDialog.DialogActionListener
    public void onAction(ConfirmDialog confirmDialog) {
        confirmDialog.cancel();
    }
}
