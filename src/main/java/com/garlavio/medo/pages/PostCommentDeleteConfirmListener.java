/*
 * Confirm handler for the delete-comment dialog. It closes the dialog, then either calls the view
 * model's loadReplies for the comment id with a DeleteCommentCallback, or only clears the
 * comment's content in the adapter locally.
 */
package com.garlavio.medo.pages;

import android.text.TextUtils;

import com.garlavio.data.Comment;
import com.garlavio.medo.viewmodels.MedoSongPostModel;

import app.comment.CommentAdapter;
import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PostCommentDeleteConfirmListener implements ConfirmDialog.DialogActionListener {
    public final ConfirmDialog dialog;
    public final Comment comment;
    public final MedoSongPostActivity activity;

    public PostCommentDeleteConfirmListener(ConfirmDialog confirmDialog, Comment comment, MedoSongPostActivity medoSongPostActivity) {
        this.dialog = confirmDialog;
        this.comment = comment;
        this.activity = medoSongPostActivity;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancels the dialog stored at construction; the dialog parameter is only null-checked.
        this.dialog.cancel();
        // The server path is taken for posting type 0 or 1, or when the comment has a non-empty
        // reply user id. Otherwise, for example type 2 (the value markCommentFailed sets) with no
        // reply user, no request is sent and the row is just cleared.
        if (this.comment.getPostingType() == 0 || this.comment.getPostingType() == 1 || !TextUtils.isEmpty(this.comment.getReplyUserId())) {
            MedoSongPostModel postModel = MedoSongPostActivity.access$getViewModel(this.activity);
            String commentId = this.comment.getCommentId();
            Comment comment = this.comment;
            MedoSongPostActivity medoSongPostActivity = this.activity;
            // null is passed as the second argument; DeleteCommentCallback handles the reply and
            // clears the row on success.
            postModel.loadReplies(commentId, null, new DeleteCommentCallback(medoSongPostActivity, comment));
            return;
        }
        CommentAdapter commentAdapter = MedoSongPostActivity.access$getCommentAdapter$p(this.activity);
        if (commentAdapter != null) {
            commentAdapter.clearCommentContent(this.comment);
        }
    }
}
