/*
 * Confirm-dialog listener whose cancel button simply cancels the dialog.
 */
package com.garlavio.video.pages

import ui2.ConfirmDialog

class CancelListener  : ConfirmDialog.ConfirmDialogListener{
    override fun onCancelClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
