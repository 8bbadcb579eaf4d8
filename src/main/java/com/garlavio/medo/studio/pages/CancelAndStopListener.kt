/*
 * Dialog action that closes the dialog and then resets the active device server.
 */
package com.garlavio.medo.studio.pages

import app.device2.DeviceServerRegistry
import ui2.ConfirmDialog
import app.device.ble2.MedoDevice

internal class CancelAndStopListener : ConfirmDialog.DialogActionListener {
        override fun onClick(dialog: ConfirmDialog) {
            dialog.cancel()
            val midiServer: MedoDevice? = DeviceServerRegistry.findActiveMedoServer()
            // If no server is active, the reset is skipped and nothing else happens.
            midiServer?.reset()
        }
    }
