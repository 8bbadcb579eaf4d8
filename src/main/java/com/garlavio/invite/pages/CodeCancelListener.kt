/*
 * Cancelling the code-entry dialog just dismisses it, nothing more.
 */
package com.garlavio.invite.pages

import dialog.InputCodeDialog

class CodeCancelListener : InputCodeDialog.OnCancelListener {

    override fun onCancel(dialog: InputCodeDialog) {
        dialog.dismiss()
    }
}
