/*
 * Suspend function object that asks the repository to start playing the view model's current sheet
 * and passes the result to the callback.
 */
package com.garlavio.g1.songs.viewmodels

import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchSongCoroutine(
    private val callback: (BaseResult) -> Unit,
    private val model: G1SongPlayViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        // With no song loaded the sheet id is null, so org.json leaves the key out.
        json.put("sheetId", model.song?.sheetId)
        val result = model.repository.startSongPlay(json)
        callback.invoke(result)
    }
}
