/*
 * Shows a fixed toast and starts sample playback without checking for a connected device.
 */
package com.garlavio.medo.pages

import com.garlavio.data.MedoSong
import app.ext.showToast

class PlayToastHandler(
    val activity: MedoSongDetailActivity,
) : (MedoSong) -> Unit {
    override fun invoke(it: MedoSong) {
        showToast(activity, "播放")
        activity.viewModel.startSamplePlayback()
    }
}
