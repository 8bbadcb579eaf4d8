package com.garlavio.medo.studio.viewmodels

import com.garlavio.data.BaseResult
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Sends a track's new publish status (upper-cased) to the repository and
 * passes the result to the callback.
 */
class PublishStatusUpdater(
    private val trackId: Long,
    private val publishStatus: String,
    private val model: CollectionSampleViewModel,
    private val onResult: (BaseResult) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject().apply {
            put("trackId", trackId)
            // Locale.ROOT keeps the upper-casing the same on any device locale, so "i" never
            // becomes a dotted capital.
            put("publishStatus", publishStatus.uppercase(Locale.ROOT))
        }
        // The cast throws if the repository returns anything other than BaseResult.
        onResult(model.repository.updateTrackPublishStatus(params) as BaseResult)
    }
}
