/*
 * On the dialog's save action, closes the dialog and clicks the edit screen's save button.
 */
package com.garlavio.g1.preset.pages

import ui2.ConfirmDialog

class SaveDialogListener(private val activity: G1PresetEditActivity3) : ConfirmDialog.DialogActionListener {

    override fun onSave(dialog: ConfirmDialog) {
        dialog.cancel()
        activity.binding.save.performClick()
    }
}
