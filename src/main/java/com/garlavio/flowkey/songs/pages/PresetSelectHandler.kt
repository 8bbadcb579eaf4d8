/*
 * Opens preset selection for the current song from the settings dialog, or sends the user to
 * device scanning when no server is present. On the normal path, the loaded song goes into the
 * shared holder, the preset screen is launched with its sheet id, and only then is the dialog
 * closed.
 */
package com.garlavio.flowkey.songs.pages

import android.os.Bundle
import com.garlavio.flowkey.pages.FKSongPresetSelectActivity
import com.garlavio.smartguitar.scan.DeviceScanActivity
import app.ext.cloneParcelable
import app.g1vm.G1SongHolder
import app.config.SmartDeviceState
import analytics.AnalyticsTracker
import song.dialog.SongSettingsDialog as MessageDialog

class PresetSelectHandler(private val activity: FKSongPlayActivity) : (MessageDialog) -> Unit {

    override fun invoke(dialog: MessageDialog) {
        // No device connected: open the device scan screen instead.
        if (activity.getServer() == null) {
            val args = Bundle()
            args.putString("entrance_name", "song_preset1")
            // The scan entrance is logged under the same name that is passed to the scan screen.
            AnalyticsTracker.logEvent("BluetoothConnect", args)

            DeviceScanActivity.newBuilder(activity)
                .setEntranceName("song_preset1")
                .setDeviceType(SmartDeviceState.getDeviceType())
                .start()
            // The dialog stays open on this path, because cancel is only reached further down.
            return
        }

        activity.songViewModel.songResult.value?.data?.let { song ->
            G1SongHolder.INSTANCE.setSong(song.cloneParcelable())
        }

        val builder = FKSongPresetSelectActivity.COMPANION.newBuilder(activity)
        // Without a loaded song, the sheet id falls back to 0 and the holder is not updated.
        val sheetId = activity.songViewModel.songResult.value?.data?.sheetId ?: 0
        val launcher = activity.activityLauncher

        builder
            .setSongId(sheetId)
            .setEntranceName("g1_song_step_detail")
            .launch(launcher)

        dialog.cancel()
    }
}
