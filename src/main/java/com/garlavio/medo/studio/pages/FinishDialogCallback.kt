/*
 * When the dialog's finish callback fires, it cancels the dialog and then finishes the
 * DemoRecordActivity.
 */
package com.garlavio.medo.studio.pages

import dialog.BaseDialog

class FinishDialogCallback(private val activity: DemoRecordActivity) : BaseDialog.FinishCallback {
    override fun onClick(dialog: BaseDialog) {
        dialog.cancel()
        activity.finish()
    }
}
