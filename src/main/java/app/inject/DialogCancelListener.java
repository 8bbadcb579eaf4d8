/*
 * Confirm-dialog listener that cancels the dialog given at construction and ignores the one passed
 * to onClick; BindPhoneFragment uses it as the negative action.
 */
package app.inject;

import ui2.ConfirmDialog;

public final class DialogCancelListener implements ConfirmDialog.ConfirmDialogListener {
    public final ConfirmDialog confirmDialog;

    public DialogCancelListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        this.confirmDialog.cancel();
    }
}
