/*
 * Negative-button listener for ConfirmDialog that just cancels the dialog passed to it.
 */
package com.garlavio.medo.studio.pages;

import ui2.ConfirmDialog;

/**
 * 取消
 */
public final class CancelListener implements ConfirmDialog.ConfirmDialogListener {

    public CancelListener() {
        super();
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.cancel();
    }
}
