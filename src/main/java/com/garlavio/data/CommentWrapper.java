/*
 * Bundles a required Comment with optional reply and reply-to-reply objects, plus a type code,
 * posting type, parent comment id and replying flag, as one mutable unit. Every constructor
 * funnels into the seven-argument one, which rejects a null comment, and setComment rejects null
 * too, so comment stays non-null through these paths while the other fields may be null or change
 * freely.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentWrapper {
    public static final int $stable = 8;
    private Comment comment;
    private CommentReply reply;
    private ReplyReply replyReply;
    /**
     * Becomes -1 when a constructor omits it, while postingType then becomes 0.
     */
    private int type;
    private int postingType;
    private String parentCommentId;
    private boolean isReplying;

    public CommentWrapper(Comment comment, CommentReply reply,
                          ReplyReply replyReply, int type,
                          int postingType, String parentCommentId, boolean isReplying) {
        // Throws on a null comment before any field is set.
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.comment = comment;
        this.reply = reply;
        this.replyReply = replyReply;
        this.type = type;
        this.postingType = postingType;
        this.parentCommentId = parentCommentId;
        this.isReplying = isReplying;
    }

    // The shorter forms give the trailing arguments their defaults (no reply, type -1, not posting)
    public CommentWrapper(Comment comment) {
        this(comment, null, null, -1, 0, null, false);
    }

    public CommentWrapper(Comment comment, CommentReply reply) {
        this(comment, reply, null, -1, 0, null, false);
    }

    public CommentWrapper(Comment comment, CommentReply reply, ReplyReply replyReply) {
        this(comment, reply, replyReply, -1, 0, null, false);
    }

    public CommentWrapper(Comment comment, CommentReply reply, ReplyReply replyReply, int type) {
        this(comment, reply, replyReply, type, 0, null, false);
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public CommentWrapper(Comment comment, CommentReply commentReply, ReplyReply replyReply,
                          int type, int postingType, String parentCommentId, boolean isReplying,
                          int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask tests start at bit 2 because comment has no default and is always passed
        // through. Example: mask 8 | 64 = 72 turns type into -1 and isReplying into false, while
        // the reply objects, postingType and parentCommentId stay as passed.
        this(comment,
                (mask & 2) != 0 ? null : commentReply, (mask & 4) != 0 ? null : replyReply,
                (mask & 8) != 0 ? -1 : type, (mask & 16) != 0 ? 0 : postingType,
                (mask & 32) != 0 ? null : parentCommentId, (mask & 64) != 0 ? false : isReplying);
    }

    public final Comment getComment() {
        return this.comment;
    }

    public final String getParentCommentId() {
        return this.parentCommentId;
    }

    public final int getPostingType() {
        return this.postingType;
    }

    public final CommentReply getReply() {
        return this.reply;
    }

    public final ReplyReply getReplyReply() {
        return this.replyReply;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isReplying() {
        return this.isReplying;
    }

    public final void setComment(Comment comment) {
        // Rejects null with the message naming "<set-?>", keeping comment non-null after
        // construction.
        Intrinsics.checkNotNullParameter(comment, "<set-?>");
        this.comment = comment;
    }

    public final void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public final void setPostingType(int postingType) {
        this.postingType = postingType;
    }

    /**
     * Unlike setComment, this and setReplyReply accept null.
     */
    public final void setReply(CommentReply commentReply) {
        this.reply = commentReply;
    }

    public final void setReplyReply(ReplyReply replyReply) {
        this.replyReply = replyReply;
    }

    public final void setReplying(boolean isReplying) {
        this.isReplying = isReplying;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
