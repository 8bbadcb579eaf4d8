/*
 * Closes the delete confirmation when Cancel is clicked, leaving the comment untouched.
 */
package com.garlavio.medo.pages

import ui2.ConfirmDialog

class DeleteDialogCancelListener(
    private val confirmDialog: ConfirmDialog
) : ConfirmDialog.ConfirmDialogListener {
    override fun onClick(dialog: ConfirmDialog) {
        confirmDialog.cancel()
    }
}
