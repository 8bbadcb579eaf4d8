/*
 * After a like request succeeds, flips the comment's like flag and count locally and refreshes its
 * row; a failed request changes nothing.
 */
package com.garlavio.medo.pages

import com.garlavio.data.BaseResult
import com.garlavio.data.Comment

class CommentLikeHandler(
    private val comment: Comment,
    private val activity: MedoSongDetailActivity,
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        if (result.isSucceed()) {
            val liked = comment.isCommentLike ?: false
            comment.isCommentLike = !liked
            // Null counts default by direction: liking from null gives 0 + 1 = 1, and unliking
            // from null gives 1 - 1 = 0.
            val count = if (comment.isCommentLike == true) (comment.commentLikeCount ?: 0) + 1 else (comment.commentLikeCount ?: 1) - 1
            comment.commentLikeCount = count
            activity.commentAdapter?.notifyLikeChanged(comment)
        }
    }
}
