package app.account

import com.garlavio.data.BaseResult
import com.garlavio.data.CommentListResult
import com.garlavio.data.CommentResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
/**
 * Every call switches to Dispatchers.IO and never throws to the caller. Any failure is passed to
 * a_2.a.f and replaced by a default-constructed result, so callers must read an empty result as
 * failure.
 */
class CommentRepository(private val service: NetService) {
    suspend fun addComment(comment: JSONObject): CommentResult {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext service.run { addSongComment(comment) }
            } catch (e: Throwable) {
                Logger.f(e, "boltbolt...addComment error")
                return@withContext CommentResult()
            }
        }
    }

    suspend fun deleteComment(comment: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext service.run { deleteSongComment(comment) }
            } catch (e: Throwable) {
                Logger.f(e, "boltbolt...deleteComment error")
                return@withContext BaseResult()
            }
        }
    }

    suspend fun getCommentList(comment: JSONObject): CommentListResult {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext service.run { getSongCommentList(comment) }
            } catch (e: Throwable) {
                Logger.f(e, "boltbolt...getCommentList error")
                return@withContext CommentListResult()
            }
        }
    }

    suspend fun likeComment(commentId: String, like: Boolean): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val comment = JSONObject()
                comment.put("commentId", commentId)
                // Liking and un-liking go to two separate endpoints. Both receive a body whose
                // only field is commentId.
                if (like) {
                    return@withContext service.run { likeSongComment(comment) }
                } else {
                    return@withContext service.run { dislikeSongComment(comment) }
                }
            } catch (e: Throwable) {
                Logger.f(e, "boltbolt...likeComment error")
                return@withContext BaseResult()
            }
        }
    }
}
