package app.solvara

import ui2.ConfirmDialog

/**
 * Cancel button of the delete-row dialog: closes the dialog and the line stays.
 */
class DeleteRowDismissListener : ConfirmDialog.Listener {
    override fun onConfirmClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
