/*
 * A suspend function object: invoking it builds a JSON body from the melody id and the upper-cased
 * publish status, sends it through the song view model's repository, and passes the result to
 * onResult.
 */
package com.garlavio.medo.studio.viewmodels

import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class MelodyPublishStatusUpdate(
    private val melodyId: String,
    private val publishStatus: String,
    private val viewModel: CollectionSongsViewModel,
    private val onResult: (BaseResult) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val obj = JSONObject()
        obj.put("melodyId",melodyId)
        obj.put("publishStatus",publishStatus.uppercase())
        onResult(viewModel.repository.updateSongPublishStatus(obj))
    }
}
