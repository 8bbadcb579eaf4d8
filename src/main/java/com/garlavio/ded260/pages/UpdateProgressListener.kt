/*
 * Drives the settings activity's dialogs from OTA updater events, posting each UI change through
 * the activity's weakHandler. Progress updates the open upgrade dialog. Step 3 swaps in a loading
 * dialog and resets OTA when the server is a QuarolioBleDevice. Step 5 closes that dialog and
 * shows a result dialog that finishes the activity once dismissed. Errors become a toast, and data
 * chunks are ignored.
 */
package com.garlavio.ded260.pages

import app.ded260.bridge.QuarolioBleDevice
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.ext.showToast
import ota.OtaUpdater

internal class UpdateProgressListener(
    private val activity: DED260SettingsActivity
) : OtaUpdater.OtaProgressListener2 {
    override fun onProgress(index: Int, count: Int) {
        // While weakHandler is null, progress updates are silently dropped.
        activity.weakHandler?.post {
            val dialog = activity.upgradeDialog
            if (dialog != null && dialog.isShowing) {
                // The value is a percentage from 0 to 100; for example, index 5 of count 20 gives
                // 25.0.
                activity.upgradeDialog?.setProgress(index.toFloat() / count * 100)
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        showToast(activity, message ?: "error")
    }

    override fun onStateChanged(step: Int) {
        when (step) {
            3 -> {
                activity.weakHandler?.post {
                    val loadingDialog = LoadingProgressDialog(activity, DismissDialogAction, 0, 4, null)
                    loadingDialog.show()
                    (activity.server as? QuarolioBleDevice)?.resetOta()
                    // Storing it as upgradeDialog lets later progress updates and step 5 act on
                    // the loading dialog.
                    activity.upgradeDialog = loadingDialog
                }
            }
            5 -> {
                activity.weakHandler?.post {
                    val dialog = activity.upgradeDialog
                    if (dialog != null && dialog.isShowing) {
                        activity.upgradeDialog?.cancel()
                    }
                    val resultDialog = FirmwareUpdateDialog(activity, activity.viewModel.firmwareVersionLiveData.value, 0, 4, null)
                    resultDialog.setOnDismissListener { activity.finish() }
                    resultDialog.show()
                    activity.pendingPopup = resultDialog
                }
            }
        }
    }

    override fun onData(index: Int, count: Int, data: ByteArray?) {
    }
}
