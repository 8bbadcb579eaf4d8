/*
 * Starts sample playback when an active Medo server reports a connection, then logs a SongRemix
 * analytics event built from the view model's loaded song detail. Otherwise it shows the
 * disconnected dialog, whose action opens a scan for synthesizer devices.
 */
package com.garlavio.medo.pages

import analytics.AnalyticsTracker
import analytics.EntranceNameProvider
import android.os.Bundle
import com.garlavio.data.MedoSong
import com.garlavio.smartguitar.scan.DeviceScanActivity
import app.content.action.DisconnectDialogHelper
import app.device2.DeviceServerRegistry
import app.ext.putStringSafe
import app.config.SmartDeviceState

class PlaySongHandler(
    val activity: MedoSongDetailActivity,
) : (MedoSong) -> Unit {
    override fun invoke(song: MedoSong) {
        // A missing server counts as disconnected, so null goes to the dialog branch.
        val isConnected = DeviceServerRegistry.findActiveMedoServer()?.isConnected() ?: false
        if (isConnected) {
            activity.showLoadingDialog2()
            activity.viewModel.startSamplePlayback()

            // Playback has already started at this point, so when no detail is loaded only the
            // analytics event is skipped.
            val detail = activity.viewModel.songResultLiveData.value?.data
                ?: return

            val tracker = AnalyticsTracker
            tracker.track("SongRemix", Bundle().apply {
                putString("connect_type", tracker.getConnectionType())
                putStringSafe("entrance_name", EntranceNameProvider.entranceName())
                putString("song_id", detail.melodyId)
                putString("song_name", detail.title)
                // Tag names are joined with commas, so tags A and B give "A,B"; a null tag list
                // stores null.
                putString("song_tag", detail.tagList?.map { it.tagName }?.joinToString(","))
                putStringSafe("product_type", SmartDeviceState.getProductType())
            })
        } else {
            // No device connected: prompt the user and offer to scan for one
            DisconnectDialogHelper.instance.showDisconnectedDialog(activity) {
                DeviceScanActivity.newBuilder(activity).setDeviceType("SYNTHESIZER").launch()
            }
        }
    }
}
