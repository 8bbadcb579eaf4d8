/*
 * Relays OTA updater callbacks to the settings activity's UI. Progress and state work is posted
 * through the activity's weakHandler, so it is skipped when that handler is null. These callbacks
 * share the activity's bleDialog: state 3 shows or keeps it, progress updates it while it is
 * showing, and state 5 cancels it and shows a result dialog. Errors are toasted straight away on
 * the calling thread.
 */
package com.garlavio.flowkey.pages

import app.device3.QuarolioDeviceController
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import ota.OtaStatus
import ota.OtaUpdater
import app.ext.showToast

class FirmwareUpdateCallback(val activity: FKSettingsActivity) : OtaUpdater.OnOtaProgressListener {

    override fun onProgress(done: Int, total: Int) {
        activity.weakHandler?.post {
            val bleDialog = activity.bleDialog
            if (bleDialog != null && bleDialog.isShowing()) {
                // Scales to a percentage; for example, done 50 of total 200 gives 25.0.
                bleDialog.setProgress(done.toFloat() / total * 100)
            }
        }
    }

    override fun onStatus(type: OtaStatus) {
    }

    override fun onError(errCode: Int, errorMsg: String?) {
        showToast(activity, errorMsg ?: "error")
    }

    override fun onStateChanged(state: Int) {
        if (state == 3) {
            activity.weakHandler?.post {
                val bleDialog1 = activity.bleDialog
                if (bleDialog1 == null || !bleDialog1.isShowing()) {
                    // A new dialog is made only when none is showing, but resetOta runs in both
                    // branches whenever the server is a QuarolioDeviceController.
                    val dialog = LoadingProgressDialog(activity, { (it as LoadingProgressDialog).cancel() })
                    dialog.show()
                    (activity.getServer() as? QuarolioDeviceController)?.resetOta()
                    activity.bleDialog = dialog
                } else {
                    (activity.getServer() as? QuarolioDeviceController)?.resetOta()
                }
            }
        } else if (state == 5) {
            activity.weakHandler?.post {
                val dialog = activity.bleDialog
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel()
                }
                val d = FirmwareUpdateDialog(
                    activity,
                    activity.viewModel.firmwareVersionLiveData.value
                )
                // Closing the result dialog also finishes the settings activity.
                d.setOnDismissListener {
                    activity.finish()
                }
                d.show()
                activity.resultDialog = d
            }
        }
    }

    override fun onData(signal: Int, count: Int, data: ByteArray?) {
    }
}
