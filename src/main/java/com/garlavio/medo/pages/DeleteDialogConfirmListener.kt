/*
 * Closes the delete confirmation, then removes the comment either only locally or through a server
 * request.
 */
package com.garlavio.medo.pages

import android.text.TextUtils
import com.garlavio.data.Comment
import ui2.ConfirmDialog

class DeleteDialogConfirmListener(
    private val confirmDialog: ConfirmDialog,
    private val comment: Comment,
    private val activity: MedoSongDetailActivity,
) : ConfirmDialog.DialogActionListener {
    override fun onClick(dialog: ConfirmDialog) = confirmDialog.cancel().also {
        when {
            // A comment whose postingType is neither 0 nor 1 and that has no replyUserId is only
            // cleared from the adapter. One example is a comment left at 2 after a failed post.
            comment.postingType != 0 && comment.postingType != 1
                    && TextUtils.isEmpty(comment.replyUserId) ->
                activity.commentAdapter?.clearCommentContent(comment)

            else -> activity.viewModel.loadComments(
                comment.commentId,
                callbacks = MelodyDeleteCommentCallback(activity, comment)
            )
        }
    }
}
