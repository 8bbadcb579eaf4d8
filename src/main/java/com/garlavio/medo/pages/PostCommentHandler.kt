/*
 * Settles a comment that was shown before the server accepted it. Success marks it posted, swaps
 * in the server copy and broadcasts it; failure shows the error and marks it failed.
 */
package com.garlavio.medo.pages

import com.garlavio.data.Comment
import com.garlavio.data.CommentResult
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class PostCommentHandler(
    private val comment: Comment,
    private val activity: MedoSongDetailActivity,
) : (CommentResult, Comment) -> Unit {
    override fun invoke(result: CommentResult, newComment: Comment) {
        if (result.isSucceed()) {
            // posted
            comment.postingType = 0
            // Gives the server's copy the local comment's melody id before the adapter and the
            // listeners see it.
            result.data?.melodyId = comment.melodyId
            activity.commentAdapter?.updateComment(comment, result.data)
            LiveEventBus.get<Pair<String, Comment?>>("post_add_comment").post(Pair("post", result.data))
            return
        }
        ToastUtils.show(activity, result.msgForUi())
        // The failure mark runs later through the page's handler, and does not run at all when
        // weakHandler is null.
        activity.weakHandler?.post { retryPostComment(comment, activity) }
    }

    private companion object {
        fun retryPostComment(
            comment: Comment,
            activity: MedoSongDetailActivity,
        ) {
            // posting failed
            comment.postingType = 2
            activity.commentAdapter?.updateComment(comment)
        }
    }
}
