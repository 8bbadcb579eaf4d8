/*
 * Finishes the edit flow after the draft request: a failure shows the result's message, and a
 * success opens the chord editor.
 */
package com.garlavio.flowkey.songs.pages

import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import app.ext.cloneParcelable
import app.ext.showToast
import app.g1vm.G1SongHolder

class EditSongResultHandler(
    private val activity: FKSongPlayActivity,
    private val song: G1Song,
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        if (!result.isSucceed()) {
            activity.showToast(result.msgForUi())
            return
        }

        // On success the order is to broadcast the draft status, then put the song into the shared
        // holder, then launch the editor with its sheet id.
        activity.broadcastSongStatus("DRAFT", song)
        G1SongHolder.INSTANCE.setSong(song.cloneParcelable())

        FKCreationSongChordEditActivity.Companion.Builder(activity)
            .setSongId(song.sheetId)
            .launch(activity.resultLauncher)
    }
}
