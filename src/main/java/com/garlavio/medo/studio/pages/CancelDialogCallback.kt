package com.garlavio.medo.studio.pages

import dialog.BaseDialog

/**
 * Dismisses the dialog and leaves the screen as it was; nothing else happens.
 */
class CancelDialogCallback : BaseDialog.CancelCallback {
    override fun onClick(dialog: BaseDialog) {
        dialog.cancel()
    }
}
