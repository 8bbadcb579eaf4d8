/*
 * Dialog action that closes the dialog and then sends the view model's current track type to the
 * fragment's device server as a speed setting.
 */
package com.garlavio.medo.studio.pages

import ui2.ConfirmDialog
import app.device.ble2.MedoDevice
import app.music.theory.InstrumentTypes

internal class SendResultListener(private val fragment: DemoRecordFragment) : ConfirmDialog.DialogActionListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
        val server: MedoDevice? = DemoRecordFragment.Companion.getMedoServer(fragment)
        // When the fragment has no server, the whole call is skipped, and the track type is never
        // looked up or converted to an index.
        server?.setSpeed(
            InstrumentTypes.INSTANCE.trackTypeToIndex(
                DemoRecordFragment.Companion.getViewModel(
                    fragment
                ).currentTrackType()
            )
        )
    }
}
