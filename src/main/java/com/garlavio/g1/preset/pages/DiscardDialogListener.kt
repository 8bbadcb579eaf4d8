/*
 * Handles the confirm dialog's discard choice: it closes the dialog, clears the edit screen's
 * changed flag, sets a cancelled result carrying is_params_changed, then finishes.
 */
package com.garlavio.g1.preset.pages

import android.app.Activity
import android.content.Intent
import ui2.ConfirmDialog

class DiscardDialogListener(private val activity: G1PresetEditActivity3) : ConfirmDialog.ConfirmDialogListener {

    override fun onDiscard(dialog: ConfirmDialog) {
        dialog.cancel()
        activity.isParamsChanged = false
        activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("is_params_changed", true))
        activity.finish()
    }
}
