/*
 * Sends a new comment or a reply through the model's comment repository, then passes the result
 * and the original comment to the callback.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import com.garlavio.data.BaseResult
import com.garlavio.data.Comment
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PostComment(
    private val comment: Comment,
    private val melodyId: String?,
    private val text: String?,
    private val unit: (BaseResult, Comment) -> Unit,
    private val model: MedoSongDetailModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject()
        // a reply is attached to its parent comment, a new comment to the melody
        if (!TextUtils.isEmpty(comment.replyUserId)) {
            // A reply is keyed by the comment's commentId, not by replyUserId, and sends no
            // melodyId.
            json.put("parentId", comment.commentId)
        } else {
            json.put("melodyId", melodyId)
        }
        json.put("commentContent", text)
        val result = model.commentRepository.addComment(json)
        // The callback receives the same comment it was built with, so the caller can match the
        // result to that item.
        unit.invoke(result, comment)
    }
}
