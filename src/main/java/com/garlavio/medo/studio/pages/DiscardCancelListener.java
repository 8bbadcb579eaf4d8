/*
 * Closes the confirm dialog when its cancel button is pressed.
 */
package com.garlavio.medo.studio.pages;

import ui2.ConfirmDialog;

public final class DiscardCancelListener implements ConfirmDialog.CancelListener {
    @Override
    public final void onCancel(ConfirmDialog dialog) {
        dialog.cancel();
    }
}
