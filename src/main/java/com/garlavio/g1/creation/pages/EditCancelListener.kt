package com.garlavio.g1.creation.pages

import dialogs.ConfirmDialog

/**
 * Cancel only closes the dialog; nothing else changes.
 */
internal class EditCancelListener : ConfirmDialog.ConfirmDialogListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
