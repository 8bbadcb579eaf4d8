/*
 * Suspend block, run with a coroutine scope, that sends the current song's sheet id to the
 * repository's song-play request and passes the returned result to the callback.
 */
package com.garlavio.g1.creation.viewmodels

import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchSongCoroutine(
    private val callback: (BaseResult) -> Unit,
    private val viewModel: G1BasePlay4ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val jsonObject = JSONObject()
            jsonObject.put("sheetId", currentSong?.sheetId)
            getRepository().startSongPlay(jsonObject).let(callback)
        }
    }
}
