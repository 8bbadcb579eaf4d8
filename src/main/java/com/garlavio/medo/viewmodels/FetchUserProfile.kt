/*
 * Sends a cancel-follow request for the given user through the model's follow repository and hands
 * the result to the caller's callback.
 */
package com.garlavio.medo.viewmodels

import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FetchUserProfile(
    private val unit: (BaseResult) -> Unit,
    private val model: MedoSongDetailModel,
    private val userId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.followRepository.cancelFollow(JSONObject().apply {
            // A non-numeric id throws NumberFormatException here; a null id leaves the key out.
            put("userId", userId?.toLong())
        })
        unit.invoke(result)
    }
}
