/*
 * Receives OTA updater callbacks and shows them in the drum settings activity's dialogs. Progress
 * and state callbacks post their UI work through the activity's weakHandler, so that work is
 * skipped when the handler is null. State 3 opens a progress dialog and stores it in
 * activity.uploadDialog. Later progress calls fill in that same dialog. State 5 cancels the
 * progress dialog and opens a firmware version dialog, and dismissing that dialog finishes the
 * activity.
 */
package com.garlavio.drum.pages

import app.drum2.DrumDevice
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.ext.ToastUtils
import ota.OtaStatus
import ota.OtaUpdater

class FirmwareUpgradeListener(
    private val activity: DrumSettingActivity,
) : OtaUpdater.OtaProgressListener2 {

    override fun onProgress(written: Int, total: Int) {
        activity.weakHandler?.post {
            updateUpgradeProgress(activity = activity, written = written, total = total)
        }
    }

    override fun onStatusChanged(otaStatus: OtaStatus) {
        // Not handled.
    }

    override fun onError(code: Int, message: String?) {
        // The literal "error" text is used when the updater gives no message, and unlike the other
        // callbacks this toast is not posted through weakHandler.
        ToastUtils.showToast(activity, message ?: "error")
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // Shows the progress dialog.
            3 -> {
                activity.weakHandler?.post {
                    showUpgradeStartDialog(activity = activity)
                }
            }
            // Shows the firmware version dialog.
            5 -> {
                activity.weakHandler?.post {
                    showFirmwareVersionDialog(activity = activity)
                }
            }
            else -> {}
        }
    }

    override fun onData(code: Int, value: Int, data: ByteArray?) {
        // Not handled.
    }

    companion object {
        fun updateUpgradeProgress(
            activity: DrumSettingActivity,
            written: Int,
            total: Int
        ) {
            // Progress is dropped unless the start dialog exists and is showing. The percentage
            // uses float division, so written 512 and total 2048 give 0.25 * 100 = 25.0.
            if (activity.uploadDialog?.isShowing == true) {
                activity.uploadDialog?.setProgress((written.toFloat() / total.toFloat()) * 100)
            }
        }

        fun showUpgradeStartDialog(
            activity: DrumSettingActivity,
        ) {
            val uploadDialog = LoadingProgressDialog(
                activity,
                { dialog: Any? -> (dialog as LoadingProgressDialog).cancel() },
                0, 4, null
            )

            uploadDialog.show()

            val server = activity.deviceServer
            // stopOta is called only when deviceServer is a DrumDevice, and other server types are
            // left alone.
            if(server is DrumDevice) {
                server.stopOta()
            }
            // The dialog is stored so that updateUpgradeProgress and showFirmwareVersionDialog
            // reach the same dialog later.
            activity.uploadDialog = uploadDialog
        }

        fun showFirmwareVersionDialog(
            activity: DrumSettingActivity
        ) {
            if (activity.uploadDialog?.isShowing == true) {
                activity.uploadDialog?.cancel()
            }

            val firmwareDialog = FirmwareUpdateDialog(
                activity,
                activity.drumViewModel.firmwareVersionLiveData.value,
                0, 4, null
            )

            // Any dismissal of the result dialog closes the whole settings activity.
            firmwareDialog.setOnDismissListener {
                activity.finish()
            }
            firmwareDialog.show()
            activity.upgradeResultDialog = firmwareDialog
        }
    }
}
