/*
 * Handles a ConfirmDialog cancel callback by cancelling that same dialog.
 */
package com.garlavio.g1.pages

import ui2.ConfirmDialog

class CancelDialogListener : ConfirmDialog.CancelListener {
    override fun onCancel(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
