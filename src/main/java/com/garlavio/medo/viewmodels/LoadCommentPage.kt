/*
 * Loads one page of comments for a melody and keeps the model's paging state: currentPage
 * advances, pending marks the last page, fetching is cleared.
 */
package com.garlavio.medo.viewmodels

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class LoadCommentPage(
    private val melodyId: String?,
    private val model: MedoSongDetailModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject().apply {
            put("melodyId", melodyId)
        }
        // A page of zero or below is clamped to 1 before it goes into the request.
        if (model.currentPage <= 1) model.currentPage = 1
        // addPage is declared as an extension inside the model, so it needs the model as receiver.
        with(model) { json.addPage(true) }
        val result = model.commentRepository.getCommentList(json)
        if (!result.isSucceed) {
            // A failed request steps the counter back one.
            model.currentPage -= 1
        } else {
            model.currentPage += 1
            val size = result.data?.list?.size ?: 0
            // a page shorter than the page size means there is nothing more to load
            if (size < model.pageSize) {
                model.pending = true
            }
        }
        model.trackLiveData.value = result
        // Cleared after publishing the result, on failure too.
        model.fetching = false
    }
}
