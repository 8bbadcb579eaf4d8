/*
 * Processes a fretboard edit response with the same steps as the first edit callback: hide the
 * loading dialog, then apply the returned fretboard or toast the failure.
 */
package com.garlavio.lordazo.pages

import app.ext.showToast
import com.garlavio.data.FretboardResult
import com.garlavio.doriff.R
import loading.LoadingDialogs

class EditResultRetryCallback(private val activity: LordazoEditorActivity) : (FretboardResult) -> Unit {
    override fun invoke(it: FretboardResult) {
        LoadingDialogs.hide(activity)
        if (it.isSucceed) {
            showToast(activity, R.string.edit_succeed)
            // Marks that the activity has a changed fretboard to hand back, before the new data is
            // stored and shown.
            activity.returnResult = true
            activity.fretboard = it.data
            activity.binding.titleLayout.titleText.text = activity.fretboard?.name
            activity.refreshState()
        } else {
            showToast(activity, it.msgForUi())
        }
    }
}
