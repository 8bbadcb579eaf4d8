/*
 * Resets both the playback adapter and the chord adapter to their start state and leaves the
 * dialog as it is.
 */
package com.garlavio.flowkey.songs.pages

import song.dialog.SongSettingsDialog as MessageDialog

class PlaybackResetHandler(private val activity: FKSongPlayActivity) : (MessageDialog) -> Unit {

    override fun invoke(msg: MessageDialog) {
        activity.adapter.resetPlayback()
        activity.chordAdapter.resetPlayStates()
    }
}
