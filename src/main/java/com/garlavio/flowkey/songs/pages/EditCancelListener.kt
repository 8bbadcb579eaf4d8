/*
 * Closes the edit confirm dialog when its negative button is pressed.
 */
package com.garlavio.flowkey.songs.pages

import ui2.ConfirmDialog

class EditCancelListener : ConfirmDialog.ConfirmDialogListener {

    override fun onNegative(dialog: ConfirmDialog) =
        dialog.cancel()
}
