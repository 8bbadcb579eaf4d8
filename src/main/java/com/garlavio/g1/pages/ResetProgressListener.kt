/*
 * On confirmation, closes the confirm dialog, asks the device to reset, and shows a reset progress
 * dialog. It then sends a message with what 333 and arg1 0 to the activity's weakHandler and
 * stores the dialog in downloadDialog.
 */
package com.garlavio.g1.pages

import android.os.Message
import com.garlavio.doriff.R
import ui2.ConfirmDialog
import app.ui.dialog.DownloadProgressDialog

class ResetProgressListener(val activity: G1SettingsActivity) : ConfirmDialog.DialogActionListener {
    override fun onConfirm(dialog: ConfirmDialog) {
        dialog.cancel()
        // When device is null, no reset request is sent, but the progress dialog is still shown.
        activity.device?.resetDevice(false)
        val resetDialog = DownloadProgressDialog(
            activity,
            activity.getString(R.string.reset_progress_title),
            activity.getString(R.string.reset_progress_note)
        )

        resetDialog.show()
        // No message is sent when weakHandler is null.
        activity.weakHandler?.let { handler ->
            val message = Message.obtain().apply {
                what = 333
                arg1 = 0
            }
            handler.sendMessage(message)
        }
        activity.downloadDialog = resetDialog
    }
}
