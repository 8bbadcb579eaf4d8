/*
 * Builds a request with the melody id and sid, fetches the song detail from the model's
 * repository, and publishes the result on the model's song live data.
 */
package com.garlavio.medo.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchMelodyDetail(
    private val melodyId: String?,
    private val melodySid: String?,
    private val model: MedoSongDetailModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply {
            // Android's JSONObject.put with a null value removes the key, so a null id or sid is
            // left out of the request.
            put("melodyId", melodyId)
            put("melodySid", melodySid)
        }
        val result = model.repository.getSongDetail(json)
        // Setting value directly requires invoke to run on the main thread.
        model.songResultLiveData.value = result
    }
}
