package com.garlavio.medo.pages

import ui2.ConfirmDialog

/**
 * Used as a button listener that only dismisses the dialog.
 */
class CancelDialogListener() : ConfirmDialog.ConfirmDialogListener {
    /** Callers that hold the dialog pass it; the dialog handed to onClick is the same one. */
    constructor(confirmDialog: ConfirmDialog) : this()

    override fun onClick(confirmDialog: ConfirmDialog) {
        confirmDialog.cancel()
    }
}
