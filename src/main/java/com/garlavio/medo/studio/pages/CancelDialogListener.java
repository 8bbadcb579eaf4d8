/*
 * Closes the confirm dialog when its cancel button is clicked, and does nothing else.
 */
package com.garlavio.medo.studio.pages;

import ui2.ConfirmDialog;

public final class CancelDialogListener implements ConfirmDialog.CancelListener {

    @Override
    public void onClick(ConfirmDialog dialog) {
        dialog.cancel();
    }
}
