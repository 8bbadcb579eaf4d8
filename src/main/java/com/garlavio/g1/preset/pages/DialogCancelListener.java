/*
 * Cancels the ConfirmDialog it is attached to; the delete dialog uses it for its cancel button.
 */
package com.garlavio.g1.preset.pages;

import ui2.ConfirmDialog;

final class DialogCancelListener implements ConfirmDialog.ConfirmDialogListener {

    @Override
    public void onClick(final ConfirmDialog dialog) {
        dialog.cancel();
    }
}
