/*
 * Applies a successful like or unlike of a comment locally. It flips the comment's like flag,
 * moves its like count to match the new flag and asks the adapter to refresh the like display. A
 * failed result changes nothing and shows no message.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;

import app.comment.CommentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikeCommentCallback extends Lambda implements Function1 {
    public final Comment comment;
    public final MedoSongPostActivity activity;

    public LikeCommentCallback(Comment comment, MedoSongPostActivity medoSongPostActivity) {
        super(1);
        this.comment = comment;
        this.activity = medoSongPostActivity;
    }

    public final void invoke(BaseResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.isSucceed()) {
            Comment comment = this.comment;
            Boolean isCommentLike = this.comment.isCommentLike();
            // A null like flag counts as false, so it becomes true here.
            comment.setCommentLike(!(isCommentLike != null ? isCommentLike.booleanValue() : false));
            comment = this.comment;
            Boolean isCommentLike2 = this.comment.isCommentLike();
            int i;
            // The count follows the new flag: liked adds one and unliked subtracts one. A null
            // count is read as 0 when liking, giving 1, and as 1 when unliking, giving 0. Example:
            // count 5 on a liked comment that is now unliked becomes 4.
            if (Intrinsics.areEqual(isCommentLike2, Boolean.TRUE)) {
                Integer commentLikeCount = this.comment.getCommentLikeCount();
                i = (commentLikeCount != null ? commentLikeCount.intValue() : 0) + 1;
            } else {
                Integer commentLikeCount2 = this.comment.getCommentLikeCount();
                i = (commentLikeCount2 != null ? commentLikeCount2.intValue() : 1) - 1;
            }
            comment.setCommentLikeCount(Integer.valueOf(i));
            CommentAdapter commentAdapter = MedoSongPostActivity.access$getCommentAdapter$p(this.activity);
            if (commentAdapter != null) {
                commentAdapter.notifyLikeChanged(this.comment);
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((BaseResult) o);
        return Unit.INSTANCE;
    }
}
