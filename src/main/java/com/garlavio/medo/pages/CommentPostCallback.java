/*
 * Two-argument callback for a comment submission. On success it sets the local pending comment's
 * posting type to 0, copies its post id onto the server's comment and swaps the server copy into
 * the comment adapter. It then broadcasts the server copy on "post_add_comment". On failure it
 * toasts the message and, through the activity's weak handler, sets the pending comment's posting
 * type to 2 and refreshes its row.
 */
package com.garlavio.medo.pages;

import android.os.Handler;

import com.garlavio.data.Comment;
import com.garlavio.data.CommentResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.comment.CommentAdapter;
import app.ext.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentPostCallback extends Lambda implements Function2 {
    /**
     * The locally shown pending comment; its posting type becomes 0 on success and 2 on failure.
     */
    public final Comment comment;
    public final MedoSongPostActivity activity;

    public CommentPostCallback(Comment comment, MedoSongPostActivity medoSongPostActivity) {
        super(2);
        this.comment = comment;
        this.activity = medoSongPostActivity;
    }

    public final void invoke(CommentResult it, Comment requestComment) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(requestComment, "<anonymous parameter 1>");
        if (it.isSucceed()) {
            // Posting type 0 is set here on success; the failure path sets 2 in markCommentFailed.
            this.comment.setPostingType(0);
            Comment data = it.getData();
            // The server copy may be null; the post id is copied only when it is present, but
            // updateComment below still receives the possibly-null data.
            if (data != null) {
                data.setPostId(this.comment.getPostId());
            }
            CommentAdapter commentAdapter = MedoSongPostActivity.access$getCommentAdapter$p(this.activity);
            if (commentAdapter != null) {
                commentAdapter.updateComment(this.comment, it.getData());
            }
            // Listeners get a Pair whose first element is the literal "post" and whose second is
            // the server comment.
            LiveEventBus.get("post_add_comment").post(new Pair("post", it.getData()));
            return;
        }
        ToastUtils.show(this.activity, it.msgForUi(), 0, 2, null);
        // The failure update is posted to the handler rather than run inline; if the activity
        // returns no handler, the comment keeps its current posting type and its row is not
        // refreshed.
        Handler weakHandler = this.activity.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.post(() -> markCommentFailed(this.comment, this.activity));
        }
    }

    // Flags the pending comment as failed and refreshes its row
    public static final void markCommentFailed(Comment comment, MedoSongPostActivity medoSongPostActivity) {
        Intrinsics.checkNotNullParameter(comment, "$comment");
        Intrinsics.checkNotNullParameter(medoSongPostActivity, "this$0");
        comment.setPostingType(2);
        CommentAdapter commentAdapter = MedoSongPostActivity.access$getCommentAdapter$p(medoSongPostActivity);
        if (commentAdapter != null) {
            commentAdapter.updateComment(comment, null);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((CommentResult) o, (Comment) o1);
        return Unit.INSTANCE;
    }
}
