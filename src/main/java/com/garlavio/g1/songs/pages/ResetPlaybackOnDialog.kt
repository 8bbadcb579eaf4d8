/*
 * Ignores the dialog and resets playback on the activity's adapter, then play states on its chord
 * adapter.
 */
package com.garlavio.g1.songs.pages

import app.dialog.VolumeDialog

/** Resets playback on both adapters. */
internal class ResetPlaybackOnDialog(
    private val activity: G1SongPlay4Activity2
) : (VolumeDialog) -> Unit {
    override fun invoke(dialog: VolumeDialog) {
        activity.adapter.resetPlayback()
        activity.chordAdapter.resetPlayStates()
    }
}
