/*
 * On click, closes the confirm dialog first and then has the editor activity reset its history.
 */
package com.garlavio.lordazo.pages

import ui2.ConfirmDialog

class ConfirmListener(private val activity: LordazoEditorActivity) : ConfirmDialog.DialogActionListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
        activity.resetHistory()
    }
}
