/*
 * Toasts the result's UI message whether or not it succeeded, and on success also starts the
 * activity's color upload.
 */
package com.garlavio.drum.pages

import com.garlavio.data.ObneLioResult
import app.ext.ToastUtils

class ToastResultCallback(
    private val activity: ObneLioEditActivity,
) : (ObneLioResult) -> Unit {

    override operator fun invoke(result: ObneLioResult) {
        if (result.isSucceed) {
            ToastUtils.showToast(activity, result.msgForUi())
            activity.uploadColors()
        } else {
            ToastUtils.showToast(activity, result.msgForUi())
        }
    }
}
