package com.garlavio.medo.pages

import ui2.ConfirmDialog

/**
 * Used as a button listener that only dismisses the dialog.
 */
class CancelDialogListener : ConfirmDialog.ConfirmDialogListener {
    override fun onClick(confirmDialog: ConfirmDialog) {
        confirmDialog.cancel()
    }
}
