/*
 * Wraps the comment calls on NetService in suspend functions that run on the IO dispatcher. Each
 * method either forwards the caller's JSONObject unchanged or builds one holding only a
 * "commentId" key, then returns the service's result. Any Throwable is logged and replaced with a
 * freshly constructed result object, so callers never receive an exception and must judge success
 * from the returned object.
 */
package app.account

import logging.Logger

import com.garlavio.data.BaseResult
import com.garlavio.data.CommentListResult
import com.garlavio.data.CommentResult
import com.garlavio.net.NetService
import com.garlavio.net.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class CommentRepository(val netService: NetService) {

    suspend fun addComment(params: JSONObject): CommentResult {
        // Switching to Dispatchers.IO keeps the network call off the caller's thread; the value of
        // the try expression becomes the function's return value.
        return withContext(Dispatchers.IO) {
            try {
                netService.addComment(params)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...addComment error")
                // On failure a default-constructed CommentResult is returned, which has the same
                // type as a real response.
                CommentResult()
            }
        }
    }

    suspend fun deleteComment(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.deleteComment(params)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...deleteComment error")
                BaseResult()
            }
        }
    }

    suspend fun getCommentDetail(commentId: String): CommentResult {
        return withContext(Dispatchers.IO) {
            try {
                // Only commentId goes into the request body; no other fields are added.
                var jsonObject = JSONObject().apply {
                    put("commentId", commentId)
                }
                netService.getCommentDetail(jsonObject)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getCommentDetail error")
                CommentResult()
            }
        }
    }

    suspend fun getCommentList(params: JSONObject): CommentListResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.getCommentList(params)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getCommentList error")
                CommentListResult()
            }
        }
    }

    suspend fun getMelodyCommentDetail(commentId: String): CommentResult {
        return withContext(Dispatchers.IO) {
            try {
                var jsonObject = JSONObject().apply {
                    put("commentId", commentId)
                }
                // Same one-key request as getCommentDetail, but it is sent through the service's
                // getMelodyCommentDetail.
                netService.getMelodyCommentDetail(jsonObject)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getCommentDetail error")
                CommentResult()
            }
        }
    }

    suspend fun updateCommentLike(commentId: String, like: Boolean): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val jsonObject = JSONObject().apply {
                    put("commentId", commentId)
                }
                // like = true calls likeComment and like = false calls dislikeComment, and both
                // receive the same body.
                if (like) netService.likeComment(jsonObject) else netService.dislikeComment(jsonObject)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...likeComment error")
                BaseResult()
            }
        }
    }
}
