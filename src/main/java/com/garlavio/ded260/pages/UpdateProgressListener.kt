package com.garlavio.ded260.pages

import device.BleDevice
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.ext.showToast
import ota.DED260CommandServer
import ota.OtaUpdater

internal class UpdateProgressListener(
    private val activity: DED260SettingsActivity
) : OtaUpdater.OtaProgressListener2 {
    override fun onProgress(index: Int, count: Int) {
        // Progress can arrive off the main thread, so UI updates are posted; nothing runs if the
        // handler is null.
        activity.weakHandler?.post {
            val dialog = activity.progressDialog
            if (dialog != null && dialog.isShowing) {
                // With count zero the float division gives NaN or infinity rather than throwing.
                activity.progressDialog?.setProgress(index.toFloat() / count * 100)
            }
        }
    }

    override fun onStateChanged(state: DED260CommandServer?) {
    }

    override fun onError(code: Int, message: String?) {
        // A null message still shows a toast, with the text "error".
        showToast(activity, message ?: "error")
    }

    override fun onStep(step: Int) {
        when (step) {
            // Step 3 opens the loading dialog and stores it so later progress and step 5 can reach
            // it.
            3 -> {
                activity.weakHandler?.post {
                    val loadingDialog = LoadingProgressDialog(activity, DismissDialogAction)
                    loadingDialog.show()
                    (activity.server as? BleDevice)?.onUpdateStarted()
                    activity.progressDialog = loadingDialog
                }
            }
            // Step 5 closes any progress dialog, then shows the result dialog; dismissing it
            // finishes the activity.
            5 -> {
                activity.weakHandler?.post {
                    val dialog = activity.progressDialog
                    if (dialog != null && dialog.isShowing) {
                        activity.progressDialog?.cancel()
                    }
                    val resultDialog = FirmwareUpdateDialog(activity, activity.viewModel.firmwareVersion.value)
                    resultDialog.setOnDismissListener { activity.finish() }
                    resultDialog.show()
                    activity.updateResultDialog = resultDialog
                }
            }
        }
    }

    override fun onData(index: Int, count: Int, data: ByteArray?) {
    }
}
