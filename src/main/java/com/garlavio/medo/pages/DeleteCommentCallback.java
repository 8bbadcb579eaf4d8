/*
 * Handles the server reply to a comment deletion. On success it clears the comment's content in
 * the adapter and posts a Pair of post id and comment id on "comment_deleted", substituting empty
 * strings for null ids. On failure it toasts the result's message, or an empty string when the
 * message is null.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentWrapper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import app.comment.CommentAdapter;
import app.ext.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteCommentCallback extends Lambda implements Function2 {
    public final MedoSongPostActivity activity;
    public final Comment comment;

    public DeleteCommentCallback(MedoSongPostActivity medoSongPostActivity, Comment comment) {
        super(2);
        this.activity = medoSongPostActivity;
        this.comment = comment;
    }

    public final void invoke(BaseResult result, CommentWrapper commentWrapper) {
        Intrinsics.checkNotNullParameter(result, "result");
        // str starts as "" and is reused as the fallback both for a null comment id and for a null
        // failure message.
        String str = "";
        if (result.isSucceed()) {
            CommentAdapter commentAdapter = MedoSongPostActivity.access$getCommentAdapter$p(this.activity);
            // If the adapter is missing, the list update is skipped but the event below is still
            // posted.
            if (commentAdapter != null) {
                commentAdapter.clearCommentContent(this.comment);
            }
            Observable observable = LiveEventBus.get("comment_deleted");
            String postId = MedoSongPostActivity.access$getPostId$p(this.activity);
            if (postId == null) {
                postId = "";
            }
            String commentId = this.comment.getCommentId();
            if (commentId != null) {
                str = commentId;
            }
            // Example: a null post id with comment id "c1" posts Pair("", "c1").
            observable.post(new Pair(postId, str));
            return;
        }
        MedoSongPostActivity medoSongPostActivity = this.activity;
        String msg = result.getMsg();
        if (msg == null) {
            msg = str;
        }
        ToastUtils.showToast(medoSongPostActivity, msg, 0, 2, null);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((BaseResult) o, (CommentWrapper) o1);
        return Unit.INSTANCE;
    }
}
