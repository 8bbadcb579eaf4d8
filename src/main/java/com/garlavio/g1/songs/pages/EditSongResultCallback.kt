/*
 * On failure, toasts the result's message and stops; on success, marks the song DRAFT, puts a copy
 * in G1SongHolder and opens the chord editor for its sheet id through editLauncher.
 */
package com.garlavio.g1.songs.pages

import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import com.garlavio.g1.creation.pages.G1CreationSongChordEditActivity
import app.ext.cloneParcelable
import app.ext.toast
import app.g1vm.G1SongHolder

/**
 * Handles the result of editSong using lambda callback.
 */
internal class EditSongResultCallback(
    private val activity: G1SongPlay4Activity2,
    private val song: G1Song
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        if (!result.isSucceed()) {
            activity.toast(result.msgForUi())
            return
        }
        activity.updateSongState("DRAFT", song)
        G1SongHolder.song = song.cloneParcelable()
        G1CreationSongChordEditActivity.Companion
            .Builder(activity)
            .setId(song.sheetId)
            .launch(activity.editLauncher)
    }
}
