/*
 * Handles a fretboard edit response: the loading dialog is hidden in every case, then success
 * stores and displays the returned fretboard, while failure toasts the result's message.
 */
package com.garlavio.lordazo.pages

import app.ext.showToast
import com.garlavio.data.FretboardResult
import com.garlavio.doriff.R
import loading.LoadingDialogs

class EditResultCallback(private val activity: LordazoEditorActivity) : (FretboardResult) -> Unit {
    override fun invoke(it: FretboardResult) {
        LoadingDialogs.hide(activity)
        if (it.isSucceed) {
            showToast(activity, R.string.edit_succeed)
            activity.returnResult = true
            // The title text and refreshState both read this field, so it must be assigned before
            // them.
            activity.fretboard = it.data
            activity.binding.titleLayout.titleText.text = activity.fretboard?.name
            activity.refreshState()
        } else {
            showToast(activity, it.msgForUi())
        }
    }
}
