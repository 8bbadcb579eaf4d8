/*
 * Closes the confirm dialog when it is cancelled.
 */
package com.garlavio.g1.creation.pages

import ui2.ConfirmDialog

class CancelDialogListener : ConfirmDialog.CancelListener {
    override fun onCancel(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
