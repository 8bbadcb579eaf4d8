/*
 * Runs when the user confirms deleting a comment: it closes the dialog, then either asks the
 * activity's view model to delete the item or, for other posting types, only marks it deleted in
 * the adapter. The id sent for deletion, held in the variable empty, is the most specific one
 * present. It is handed to DeleteResultHandler together with $data so the outcome can be applied
 * later.
 */
package com.garlavio.medo.pages;

import android.text.TextUtils;

import com.garlavio.data.CommentReply;
import com.garlavio.data.CommentWrapper;
import com.garlavio.data.ReplyReply;

import app.comment.CommentAdapter2;

import ui2.ConfirmDialog;

public final class DeleteConfirmListener implements ConfirmDialog.DialogActionListener {
    public final ConfirmDialog $confirmDialog;
    public final CommentWrapper $data;
    public final CommentActivity this$0;

    public DeleteConfirmListener(ConfirmDialog confirmDialog, CommentWrapper commentWrapper, CommentActivity commentActivity) {
        this.$confirmDialog = confirmDialog;
        this.$data = commentWrapper;
        this.this$0 = commentActivity;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        String empty;
        this.$confirmDialog.cancel();
        // Only posting types 0 and 1 go through the view model; others are just removed from the adapter.
        if (this.$data.getPostingType() == 0 || this.$data.getPostingType() == 1) {
            ReplyReply replyReply = this.$data.getReplyReply();
            // Id choice example: a more-reply id "m1" wins even if a reply id also exists, and
            // with neither present the top-level comment id is used.
            if (!TextUtils.isEmpty(replyReply == null ? null : replyReply.getMoreReplyId())) {
                ReplyReply replyReply2 = this.$data.getReplyReply();
                empty = replyReply2 != null ? replyReply2.getMoreReplyId() : null;
            } else {
                CommentReply reply = this.$data.getReply();
                if (!TextUtils.isEmpty(reply == null ? null : reply.getReplyId())) {
                    CommentReply reply2 = this.$data.getReply();
                    empty = reply2 != null ? reply2.getReplyId() : null;
                } else {
                    empty = this.$data.getComment().getCommentId();
                }
            }
            this.this$0.getViewModel().deleteComment(empty, this.$data, new DeleteResultHandler(this.this$0, this.$data, empty));
            return;
        }
        CommentAdapter2 commentAdapter = this.this$0.getAdapter();
        if (commentAdapter == null) {
            return;
        }
        commentAdapter.markDeleted(this.$data);
    }
}
