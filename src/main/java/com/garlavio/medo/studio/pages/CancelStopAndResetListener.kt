/*
 * Confirm-dialog action that closes the dialog, resets any active device server and stops the
 * fragment's view model.
 */
package com.garlavio.medo.studio.pages

import app.device2.DeviceServerRegistry
import ui2.ConfirmDialog
import app.device.ble2.MedoDevice

internal class CancelStopAndResetListener(private val fragment: DemoRecordFragment) :
    ConfirmDialog.ConfirmDialogListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
        val midiServer: MedoDevice? = DeviceServerRegistry.findActiveMedoServer()
        midiServer?.reset()
        // The stop still runs when no server is active, because only the reset is skipped on null.
        DemoRecordFragment.Companion.getViewModel(fragment).stop()
    }
}
