/*
 * Relays OTA updater callbacks into MedoSettingsActivity's dialogs, posting UI work through the
 * activity's weakHandler, and skipping it when that handler is null. Status 3 creates the progress
 * dialog kept in bleUpdatingDialog, onProgress updates it while it is showing, and status 5
 * replaces it with a result dialog.
 */
package com.garlavio.medo.pages

import app.device.ble2.QuarolioBleController
import com.garlavio.doriff.R
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.ext.showToast
import ota.OtaInfo
import ota.OtaUpdater

class BleUpdateCallback(
    val activity: MedoSettingsActivity
) : OtaUpdater.OtaProgressListener2 {

    override fun onProgress(current: Int, total: Int) {
        activity.weakHandler?.post {
            if (activity.bleUpdatingDialog?.isShowing == true) {
                // Converts to a percentage: current 30 of total 120 gives 25.0, and the float
                // division keeps fractions that integer division would drop.
                activity.bleUpdatingDialog?.setProgress(current.toFloat() / total * 100)
            }
        }
    }

    /**
     * Statuses other than 3 and 5 are ignored.
     */
    override fun onStatusChanged(status: Int) {
        when (status) {
            // Update started: show the progress dialog
            3 -> {
                activity.weakHandler?.post {
                    val dialog = LoadingProgressDialog(activity, { dialog -> (dialog as LoadingProgressDialog).cancel() }, R.style.DonnerDialog)
                    dialog.show()
                    (activity.deviceServer as? QuarolioBleController)?.initialize()
                    activity.bleUpdatingDialog = dialog
                }
            }
            // Update finished: replace the progress dialog with the result dialog
            5 -> {
                activity.weakHandler?.post {
                    if (activity.bleUpdatingDialog?.isShowing == true) {
                        activity.bleUpdatingDialog?.cancel()
                    }
                    val dialog = FirmwareUpdateDialog(activity, activity.vm.firmwareVersionLiveData.value, R.style.DonnerDialog)
                    // Closing the result dialog in any way ends the settings activity.
                    dialog.setOnDismissListener { activity.finish() }
                    dialog.show()
                    activity.successDialog = dialog
                }
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        val mContext = activity
        // Falls back to a generic text when no message is given.
        showToast(mContext, msg ?: "error")
    }

    override fun onInfo(info: OtaInfo) {

    }

    override fun onDataReceived(value: Int, total: Int, data: ByteArray) {

    }
}
