/*
 * On confirm, an empty or null code returns early and leaves the dialog open; any other code
 * dismisses the dialog and is submitted through the activity's view model.
 */
package com.garlavio.invite.pages

import android.text.TextUtils
import dialog.InputCodeDialog

class CodeConfirmListener(
        private val activity: MyCodesActivity
) : InputCodeDialog.OnConfirmListener {

    override fun onConfirm(dialog: InputCodeDialog, code: String) {
        if (TextUtils.isEmpty(code)) {
            return
        }
        dialog.dismiss()
        activity.viewModel.submitCode(code)
    }
}
