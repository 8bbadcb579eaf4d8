/*
 * Opens a track's detail page when the track is clicked. It also logs a PresetClick analytics
 * event with the track id, title, category, connection type, entrance name and device type.
 */
package com.garlavio.medo.pages

import android.os.Bundle
import analytics.AnalyticsTracker
import analytics.EntranceNameProvider
import app.config.SmartDeviceState
import app.ext.putStringSafe
import com.garlavio.data.SongTrack

class SongTrackClickHandler(
    private val activity: MedoSongDetailActivity,
) : (SongTrack) -> Unit {
    override fun invoke(track: SongTrack) {
        // Tracks with a non-positive id, or that are not visitable, are ignored: no page opens and
        // nothing is logged.
        if (track.trackId > 0L && track.beVisitable) {
            MedoTrackDetailActivity.newLauncher(activity).setTrackId(track.trackId).launch()

            val params = Bundle().apply {
                putString("connect_type", AnalyticsTracker.getConnectionType())
                putLong("preset_id", track.trackId)
                putString("preset_name", track.title)
                putString("preset_type", track.category)
                putStringSafe("entrance_name", EntranceNameProvider.getEntranceName())
                putStringSafe("product_type", SmartDeviceState.getDeviceType())
            }

            // This event is logged only for tracks that were launched.
            AnalyticsTracker.logEvent("PresetClick", params)
        }
    }
}
