package com.garlavio.lordazo.pages

import ui2.ConfirmDialog

/**
 * Dismisses the dialog and takes no other action, so choosing it leaves the lordazo unchanged.
 */
class CancelListener : ConfirmDialog.ConfirmDialogListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
