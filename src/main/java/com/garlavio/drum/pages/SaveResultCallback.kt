/*
 * Handles a save result by toasting its UI message either way. On success it also uploads colors
 * and stores the returned drumId, which is null when the data is null.
 */
package com.garlavio.drum.pages

import com.garlavio.data.ObneLioResult
import app.ext.ToastUtils

class SaveResultCallback(
    private val activity: ObneLioEditActivity,
) : (ObneLioResult) -> Unit {

    override operator fun invoke(result: ObneLioResult) {
        if (result.isSucceed) {
            ToastUtils.showToast(activity, result.msgForUi())
            activity.uploadColors()
            activity.drumId = result.data?.drumId
        } else {
            ToastUtils.showToast(activity, result.msgForUi())
        }
    }
}
