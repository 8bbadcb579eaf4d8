/*
 * Option listener whose sole effect is closing the dialog.
 */
package com.garlavio.medo.studio.pages

import ui2.ConfirmDialog

internal class DismissOnlyOptionListener : ConfirmDialog.OptionListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
    }
}
