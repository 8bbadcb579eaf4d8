/*
 * With no connected server, logs an analytics event and opens device scanning; otherwise copies
 * the loaded song into G1SongHolder and opens preset selection for its sheet id.
 */
package com.garlavio.g1.songs.pages

import analytics.AnalyticsTracker
import android.os.Bundle
import com.garlavio.g1.preset.pages.G1PresetSelectActivity2
import com.garlavio.smartguitar.scan.DeviceScanActivity
import app.config.SmartDeviceState
import app.dialog.VolumeDialog
import app.ext.cloneParcelable
import app.g1vm.G1SongHolder

/** Opens device scanning when no device is connected, otherwise the preset selection. */
internal class PresetSelectAction(
    private val activity: G1SongPlay4Activity2
) : (VolumeDialog) -> Unit {
    override fun invoke(dialog: VolumeDialog) {
        val server = activity.connectedServer
        if (server == null) {
            // The same entrance name goes to the analytics bundle and the scan screen, and the
            // dialog stays open on this path.
            val bundle = Bundle().also {
                it.putString("entrance_name", "song_preset1")
            }
            AnalyticsTracker.logEvent("BluetoothConnect", bundle)
            DeviceScanActivity.newBuilder(activity)
                .setDeviceType(SmartDeviceState.getDeviceType())
                .setEntranceName("song_preset1")
                .launch()
        } else {
            activity.viewModel.getSongLiveData().value?.data?.let {
                val containerSong = it.cloneParcelable()
                G1SongHolder.song = containerSong
            }
            // Without loaded song data, songId falls back to 0 and G1SongHolder keeps its previous
            // song.
            G1PresetSelectActivity2.companion
                .with(activity)
                .songId(activity.viewModel.getSongLiveData().value?.data?.sheetId ?: 0)
                .entranceName("g1_song_step_detail")
                .launch(activity.presetLauncher)
            dialog.cancel()
        }
    }
}
