/*
 * Cancel button handler that only closes the confirm dialog.
 */
package com.garlavio.g1.creation.pages

import ui2.ConfirmDialog

internal class EditCancelListener : ConfirmDialog.ConfirmDialogListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
