package com.garlavio.flowkey.songs.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Sends the current song's id to the repository and hands the response to [callback]. */
class CallbackJob(
    private val callback: (Any?) -> Unit,
    private val viewModel: FKBasePlayViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The response is passed on as it is, success or failure, so the callback must check it
     * itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val jb = JSONObject()
        // With no current song the request carries no sheet id.
        jb.put("sheetId", viewModel.currentSong?.sheetId)
        val result = viewModel.repository.startSongPlay(jb)
        callback(result)
    }
}
