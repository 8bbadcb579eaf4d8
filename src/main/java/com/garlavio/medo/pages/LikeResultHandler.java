/*
 * Applies the result of a like toggle on one comment, reply or reply-to-reply. On success it picks
 * the most specific target in $commentWrapper: a reply-to-reply when its more-reply id is
 * non-empty, else a reply when its reply id is non-empty, else the top-level comment. It then asks
 * the list's CommentAdapter2 to redraw the wrapper and posts the wrapper on the
 * comment_like_change event bus. On failure it shows the result's message as a toast, but only
 * when there is one.
 */
package com.garlavio.medo.pages;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.CommentWrapper;
import com.garlavio.data.ReplyReply;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.comment.CommentAdapter2;
import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikeResultHandler extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    /**
     * Mutated in place: its nested ReplyReply, CommentReply or Comment receives the new flag and
     * count, so every holder of this same wrapper sees the change.
     */
    public final CommentWrapper $commentWrapper;
    public final CommentActivity this$0;

    public LikeResultHandler(CommentWrapper commentWrapper, CommentActivity commentActivity) {
        super(1);
        this.$commentWrapper = commentWrapper;
        this.this$0 = commentActivity;
    }

    @Override
    public Unit invoke(BaseResult baseResult) {
        handleResult(baseResult);
        return Unit.INSTANCE;
    }

    public final void handleResult(BaseResult baseResult) {
        // likeCount starts at 0 and is written back in every branch, so an unlike on a zero or
        // null count stores 0 rather than going negative.
        Integer likeCount = 0;
        if (baseResult.isSucceed()) {
            // i holds the current count read in whichever branch runs; a null count leaves it at
            // 0.
            int i = 0;
            // Toggle the like state of the targeted item and adjust its like count.
            ReplyReply moreReply = this.$commentWrapper.getReplyReply();
            if (!TextUtils.isEmpty(moreReply == null ? null : moreReply.getMoreReplyId())) {
                ReplyReply replyReply = this.$commentWrapper.getReplyReply();
                if (replyReply != null) {
                    Boolean moreReplyLike = replyReply.isMoreReplyLike();
                    // A null flag counts as not liked, so the toggle turns it on.
                    if (moreReplyLike == null) {
                        moreReplyLike = Boolean.FALSE;
                    }
                    replyReply.setMoreReplyLike(Boolean.valueOf(!moreReplyLike.booleanValue()));
                    // The flag is read back after setting, so this branch means the item has just
                    // become liked. Example: a count of 5 becomes 6, and a null count becomes 1.
                    if (Intrinsics.areEqual(replyReply.isMoreReplyLike(), Boolean.TRUE)) {
                        Integer moreReplyLikeCount = replyReply.getMoreReplyLikeCount();
                        if (moreReplyLikeCount != null) {
                            i = moreReplyLikeCount;
                        }
                        likeCount = Integer.valueOf(i + 1);
                    } else {
                        Integer moreReplyLikeCount2 = replyReply.getMoreReplyLikeCount();
                        // Example for an unlike: a count of 5 becomes 4, while a count of 0 or
                        // null skips the decrement and leaves likeCount at 0.
                        if ((moreReplyLikeCount2 == null ? 0 : moreReplyLikeCount2.intValue()) != 0) {
                            Integer moreReplyLikeCount3 = replyReply.getMoreReplyLikeCount();
                            if (moreReplyLikeCount3 != null) {
                                i = moreReplyLikeCount3;
                            }
                            likeCount = Integer.valueOf(i - 1);
                        }
                    }
                    replyReply.setMoreReplyLikeCount(likeCount);
                }
            } else {
                CommentReply reply = this.$commentWrapper.getReply();
                // Reached only when the more-reply id is null or empty. A missing reply object
                // falls through to the top-level comment.
                if (reply == null ? false : !TextUtils.isEmpty(reply.getReplyId())) {
                    CommentReply reply2 = this.$commentWrapper.getReply();
                    if (reply2 != null) {
                        Boolean replyLike = reply2.isReplyLike();
                        if (replyLike == null) {
                            replyLike = Boolean.FALSE;
                        }
                        reply2.setReplyLike(Boolean.valueOf(!replyLike.booleanValue()));
                        // The same counting as the reply-to-reply case, applied to the reply's own
                        // flag and count fields.
                        if (Intrinsics.areEqual(reply2.isReplyLike(), Boolean.TRUE)) {
                            Integer replyLikeCount = reply2.getReplyLikeCount();
                            if (replyLikeCount != null) {
                                i = replyLikeCount;
                            }
                            likeCount = Integer.valueOf(i + 1);
                        } else {
                            Integer replyLikeCount2 = reply2.getReplyLikeCount();
                            if ((replyLikeCount2 == null ? 0 : replyLikeCount2.intValue()) != 0) {
                                Integer replyLikeCount3 = reply2.getReplyLikeCount();
                                if (replyLikeCount3 != null) {
                                    i = replyLikeCount3;
                                }
                                likeCount = Integer.valueOf(i - 1);
                            }
                        }
                        reply2.setReplyLikeCount(likeCount);
                    }
                } else {
                    Comment comment = this.$commentWrapper.getComment();
                    // A null comment leaves nothing changed, yet the adapter refresh and the event
                    // below still run.
                    if (comment != null) {
                        Boolean commentLike = comment.isCommentLike();
                        if (commentLike == null) {
                            commentLike = Boolean.FALSE;
                        }
                        comment.setCommentLike(Boolean.valueOf(!commentLike.booleanValue()));
                        if (Intrinsics.areEqual(comment.isCommentLike(), Boolean.TRUE)) {
                            Integer commentLikeCount = comment.getCommentLikeCount();
                            if (commentLikeCount != null) {
                                i = commentLikeCount;
                            }
                            likeCount = Integer.valueOf(i + 1);
                        } else {
                            Integer commentLikeCount2 = comment.getCommentLikeCount();
                            if ((commentLikeCount2 == null ? 0 : commentLikeCount2.intValue()) != 0) {
                                Integer commentLikeCount3 = comment.getCommentLikeCount();
                                if (commentLikeCount3 != null) {
                                    i = commentLikeCount3;
                                }
                                likeCount = Integer.valueOf(i - 1);
                            }
                        }
                        comment.setCommentLikeCount(likeCount);
                    }
                }
            }
            // The adapter is read from the list view and ignored if it is not a CommentAdapter2, so
            // no cast exception occurs.
            RecyclerView.Adapter adapter = this.this$0.getBinding().list.getAdapter();
            if (!(adapter instanceof CommentAdapter2)) {
                adapter = null;
            }
            CommentAdapter2 commentAdapter = (CommentAdapter2) adapter;
            if (commentAdapter != null) {
                // refreshComment receives the same wrapper whose nested object was just updated,
                // so the adapter redraws from the new flag and count.
                commentAdapter.refreshComment(this.$commentWrapper);
            }
            // Posted after the local update, so listeners receive the wrapper with its new like
            // state.
            LiveEventBus.get("comment_like_change").post(this.$commentWrapper);
            return;
        }
        String msg = baseResult.getMsg();
        // A failure with a null or empty message shows no toast, unlike DeleteResultHandler, which
        // shows a toast even for an empty string.
        if (!(msg == null || msg.length() == 0)) {
            CommentActivity commentActivity = this.this$0;
            String msg2 = baseResult.getMsg();
            if (msg2 == null) {
                msg2 = "";
            }
            ToastUtils.show(commentActivity, msg2, 0, 2, null);
        }
    }
}
