/*
 * Handles the server answer to a comment deletion. Success removes the comment from the adapter
 * and broadcasts the page's melody id together with the comment id; failure shows the raw message.
 */
package com.garlavio.medo.pages

import com.garlavio.data.BaseResult
import com.garlavio.data.Comment
import com.garlavio.data.CommentWrapper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class MelodyDeleteCommentCallback(
    private val activity: MedoSongDetailActivity,
    private val comment: Comment
) : (BaseResult, CommentWrapper?) -> Unit {
    override fun invoke(result: BaseResult, response: CommentWrapper?) {
        if (result.isSucceed()) {
            activity.commentAdapter?.clearCommentContent(comment)
            LiveEventBus.get<Pair<String, String>>("comment_deleted")
                .post(Pair(activity.melodyId ?: "", comment.commentId ?: ""))
        } else {
            ToastUtils.show(activity, result.msg ?: "")
        }
    }
}
