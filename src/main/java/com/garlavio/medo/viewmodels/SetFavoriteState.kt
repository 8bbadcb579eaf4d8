/*
 * Likes or unlikes a song through the model's repository, chosen by isFavorite, and passes the
 * result to the callback.
 */
package com.garlavio.medo.viewmodels

import com.garlavio.data.BaseResult
import kotlinx.coroutines.CoroutineScope

class SetFavoriteState(
    private val isFavorite: Boolean,
    private val model: MedoSongDetailModel,
    private val songId: String?,
    private val unit: (BaseResult) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = if (isFavorite) {
            // A null songId throws NullPointerException here before any request is sent.
            model.repository.likeSong(songId!!)
        } else {
            model.repository.dislikeSong(songId!!)
        }
        unit.invoke(result)
    }
}
