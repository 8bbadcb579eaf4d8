/*
 * Cancels the dialog when its cancel listener fires.
 */
package com.garlavio.medo.studio.pages

import ui2.ConfirmDialog

class CancelDialogCallback : ConfirmDialog.CancelListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
