package com.garlavio.medo.studio.pages

import mb.ConfirmDialog

internal class DismissOnlyCancelListener : ConfirmDialog.ConfirmDialogListener {
    override fun onClick(dialog: ConfirmDialog) {
        // Closes the dialog and does nothing else.
        dialog.cancel()
    }
}
