/*
 * Connects OtaUpdater progress callbacks to the G1 settings screen's dialogs. Progress and status
 * updates are posted through the activity's weakHandler, so they are dropped when that handler is
 * null. Status 3 opens a LoadingProgressDialog and stores it in the activity's resetProgressDialog
 * field. Later progress callbacks write a percentage into that dialog while it is showing. Status
 * 5 cancels that dialog if it is showing, then opens a FirmwareUpdateDialog with the current
 * firmware version value. Dismissing that dialog finishes the activity. Errors show a toast.
 */
package com.garlavio.g1.pages

import android.content.DialogInterface
import ota.OtaUpdater
import app.ext.ToastUtils
import app.device.preset.QuarolioDeviceSession
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog

class FirmwareUpdateListener(val activity: G1SettingsActivity) :
    OtaUpdater.OtaProgressListener2 {
    override fun onProgress(writtenPackets: Int, totalPackets: Int) {
        // Posted because updateProgress changes dialog views; the written and total counts are
        // captured in the posted lambda.
        activity.weakHandler?.post { updateProgress(activity, writtenPackets, totalPackets) }
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        // A null message falls back to the literal text "error".
        ToastUtils.showToast(activity, errorMessage ?: "error")
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onStatusChanged(status: Int) {
        when (status) {
            // update running: show the progress dialog
            3 -> {
                activity.weakHandler?.post { showUpdatingDialog(activity) }
            }

            // update done: show the firmware version dialog
            5 -> {
                activity.weakHandler?.post { showVersionDialog(activity) }
            }
        }
    }

    override fun onDataReceived(type: Int, key: Int, data: ByteArray?) {

    }

    companion object {
        private fun updateProgress(activity: G1SettingsActivity, writtenPackets: Int, totalPackets: Int) {
            activity.resetProgressDialog?.let {
                // Float division keeps the fraction that Int division would drop; 30 of 120
                // packets gives 30f / 120 * 100 = 25.0. Nothing is set if no dialog exists or it
                // is hidden.
                if (it.isShowing)activity.resetProgressDialog?.setProgress(
                    writtenPackets.toFloat() / totalPackets * 100
                )
            }
        }

        private fun showUpdatingDialog(activity: G1SettingsActivity) {
            val dialog = LoadingProgressDialog(activity, DialogCancelAction)
            dialog.show()
            // Stored so updateProgress and showVersionDialog act on this same dialog later.
            activity.resetProgressDialog = dialog
        }

        private fun showVersionDialog(activity: G1SettingsActivity) {
            activity.resetProgressDialog?.let {
                if (it.isShowing) {
                    activity.resetProgressDialog?.cancel()
                }
            }
            val dialog = FirmwareUpdateDialog(
                activity,
                activity.viewModel.firmwareVersionLiveData.value
            )
            // Closing the version dialog in any way also closes the settings activity.
            dialog.setOnDismissListener { finishActivity(activity, it) }
            dialog.show()
            activity.firmwareUpdateDialog = dialog
        }

        private fun finishActivity(activity: G1SettingsActivity, it: DialogInterface) {
            activity.finish()
        }
    }
}
