/*
 * Routes the comment list's row actions to the CommentActivity held in this$0. Tapping a comment's
 * content or replying first checks UserSession and opens SignInActivity when the user is signed
 * out. When signed in, a tap toggles the like, and a reply binds the comment into the input layout
 * and later scrolls the list to the comment's position in $list. Resend and long press go straight
 * to the activity without the sign-in check.
 */
package com.garlavio.medo.pages;

import android.os.Handler;

import com.garlavio.data.CommentWrapper;
import com.garlavio.user.pages.SignInActivity;

import java.util.List;

import app.comment.CommentAdapter2;
import app.config.UserSession;

public final class CommentActionListener implements CommentAdapter2.CommentActionListener {
    public final CommentActivity this$0;
    public final List<CommentWrapper> $list;

    public CommentActionListener(CommentActivity commentActivity, List<CommentWrapper> list) {
        this.this$0 = commentActivity;
        this.$list = list;
    }

    @Override
    public void onContentClick(CommentWrapper commentWrapper) {
        if (!UserSession.INSTANCE.isLoggedIn()) {
            SignInActivity.Companion.start(this.this$0, null);
        } else {
            this.this$0.toggleLike(commentWrapper);
        }
    }

    @Override
    public void onReply(CommentWrapper commentWrapper) {
        if (!UserSession.INSTANCE.isLoggedIn()) {
            SignInActivity.Companion.start(this.this$0, null);
            return;
        }
        this.this$0.getBinding().editTextLayout.bindComment(commentWrapper, false);
        Handler weakHandler = this.this$0.getWeakHandler();
        if (weakHandler != null) {
            // Scrolling waits 200 ms after binding. With no weak handler the reply is still bound,
            // but no scroll happens.
            weakHandler.postDelayed(() -> scrollToComment(this.this$0, this.$list, commentWrapper), 200);
        }
    }

    public static final void scrollToComment(CommentActivity commentActivity, List list, CommentWrapper commentWrapper) {
        commentActivity.getBinding().list.scrollToPosition(list.indexOf(commentWrapper));
    }

    @Override
    public void onResend(CommentWrapper commentWrapper) {
        this.this$0.postComment(commentWrapper, true);
    }

    @Override
    public void onLongPress(CommentWrapper commentWrapper) {
        this.this$0.confirmDeleteComment(commentWrapper);
    }
}
