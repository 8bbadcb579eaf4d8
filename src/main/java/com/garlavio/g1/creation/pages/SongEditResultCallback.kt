/*
 * Handles the draft-save result for a song. A failure shows the result's message as a toast, and a
 * success opens the chord edit screen for that song.
 */
package com.garlavio.g1.creation.pages

import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import app.ext.ToastUtils

internal class SongEditResultCallback(
    private val activity: G1CreationSongStepPlayActivity,
    private val song: G1Song,
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        handleResult(result)
    }

    fun handleResult(it: BaseResult) {
        if (!it.isSucceed) {
            ToastUtils.showToast(activity, it.msgForUi())
            return
        }
        // The song is marked as a draft before the editor is launched, and the editor's result
        // comes back through the activity's second launcher.
        activity.updateSongState("DRAFT", song)
        G1CreationSongChordEditActivity.Companion().builder(activity).setSong(song).setId(song.sheetId)
            .launch(activity.resultLauncher2)
    }
}
