/*
 * Restarts playback by resetting the playback adapter and the chord adapter; the dialog passed in
 * is not closed here.
 */
package com.garlavio.flowkey.songs.pages

import song.dialog.SongSettingsDialog as MessageDialog

class PlaybackRestartHandler(private val activity: FKSongPlayActivity) : (MessageDialog) -> Unit {

    override fun invoke(msg: MessageDialog) {
        activity.adapter.resetPlayback()
        activity.chordAdapter.resetPlayStates()
    }
}
