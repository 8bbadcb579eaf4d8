/*
 * Confirm action that closes the dialog, marks the view model to skip confirmation and then clicks
 * the save menu programmatically.
 */
package com.garlavio.medo.studio.pages

import ui2.ConfirmDialog

internal class ConfirmClickListener(private val fragment: DemoRecordFragment) :
    ConfirmDialog.DialogActionListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
        // The flag is set before the click, so it is already in place when the save menu's handler
        // runs.
        DemoRecordFragment.Companion.getViewModel(fragment).setSkipConfirm(true)
        DemoRecordFragment.Companion.getBinding(fragment).saveMenu.performClick()
    }
}
