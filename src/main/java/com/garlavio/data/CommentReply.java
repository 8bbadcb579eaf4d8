/*
 * Holds one reply to a comment, with the replying user's details, its like state and count, a
 * timestamp and an optional list of nested ReplyReply items, and carries it through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must walk the same fixed order: nine strings,
 * then three boxed values each led by a 0/1 presence int, then the reply list led by its own flag
 * and a count, and last the show-all flag. Every field is mutable through its setter, so writing
 * to a Parcel captures only the values held at that moment.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The boxed fields (Boolean, Integer, Long), the strings and the list may all be null, meaning
 * absent; isShowAll is the only primitive instance field and so always has a value.
 */
public final class CommentReply implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android's Parcel looks up this public static CREATOR field to rebuild instances, so its name
     * and type must stay as they are.
     */
    public static final Parcelable.Creator<CommentReply> CREATOR = new CommentReply.Creator();
    private String melodyId;
    private List<ReplyReply> moreReplyList;
    private String postId;
    private String replyContent;
    private String replyId;
    private Boolean isReplyLike;
    private Integer replyLikeCount;
    private String replyStatus;
    private Long replyTime;
    private String replyUserAvatarUrl;
    private String replyUserId;
    private String replyUserIdentityType;
    private String replyUserNickName;
    private boolean isShowAll;

    public CommentReply() {
        // 16383 is 2^14 - 1, so bits 1 through 8192 are all set and each of the fourteen fields
        // takes its default: null for the objects, false for isShowAll.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, false, 16383, null);
    }

    public CommentReply(String replyId, String replyUserId,
                        String replyUserNickName, String replyUserAvatarUrl,
                        String replyUserIdentityType, String replyContent,
                        String replyStatus, String postId,
                        String melodyId,
                        Boolean isReplyLike,
                        Integer replyLikeCount,
                        Long replyTime,
                        List<ReplyReply> moreReplyList,boolean isShowAll) {
        this.replyId = replyId;
        this.replyUserId = replyUserId;
        this.replyUserNickName = replyUserNickName;
        this.replyUserAvatarUrl = replyUserAvatarUrl;
        this.replyUserIdentityType = replyUserIdentityType;
        this.replyContent = replyContent;
        this.replyStatus = replyStatus;
        this.postId = postId;
        this.melodyId = melodyId;
        this.isReplyLike = isReplyLike;
        this.replyLikeCount = replyLikeCount;
        this.replyTime = replyTime;
        this.moreReplyList = moreReplyList;
        this.isShowAll =isShowAll;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public CommentReply(String replyId, String replyUserId,
                        String replyUserNickName, String replyUserAvatarUrl,
                        String replyUserIdentityType, String replyContent,
                        String replyStatus, String postId,
                        String melodyId,
                        Boolean isReplyLike,
                        Integer replyLikeCount,
                        Long replyTime,
                        List moreReplyList, boolean isShowAll,
                        int mask, DefaultConstructorMarker marker) {
        // Example: mask 4096 | 8192 = 12288 keeps the first twelve arguments as passed but forces
        // moreReplyList to null and isShowAll to false; the marker parameter is never read and
        // only keeps this signature distinct.
        this((mask & 1) != 0 ? null : replyId, (mask & 2) != 0 ? null : replyUserId,
                (mask & 4) != 0 ? null : replyUserNickName, (mask & 8) != 0 ? null : replyUserAvatarUrl,
                (mask & 16) != 0 ? null : replyUserIdentityType, (mask & 32) != 0 ? null : replyContent,
                (mask & 64) != 0 ? null : replyStatus, (mask & 128) != 0 ? null : postId,
                (mask & 256) != 0 ? null : melodyId, (mask & 512) != 0 ? null : isReplyLike,
                (mask & 1024) != 0 ? null : replyLikeCount, (mask & 2048) != 0 ? null : replyTime,
                (mask & 4096) != 0 ? null : moreReplyList, (mask & 8192) != 0 ? false : isShowAll);
    }

    public final String getMelodyId() {
        return melodyId;
    }

    public final void setMelodyId(String melodyId) {
        this.melodyId = melodyId;
    }

    public final List<ReplyReply> getMoreReplyList() {
        return moreReplyList;
    }

    public final void setMoreReplyList(List<ReplyReply> moreReplyList) {
        this.moreReplyList = moreReplyList;
    }

    public final String getPostId() {
        return postId;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final String getReplyContent() {
        return replyContent;
    }

    public final void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public final String getReplyId() {
        return replyId;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * Tri-state: null means no like state was supplied, which writeToParcel encodes differently
     * from false.
     */
    public final Boolean isReplyLike() {
        return isReplyLike;
    }

    public final void setReplyLike(Boolean isReplyLike) {
        this.isReplyLike = isReplyLike;
    }

    public final Integer getReplyLikeCount() {
        return replyLikeCount;
    }

    public final void setReplyLikeCount(Integer replyLikeCount) {
        this.replyLikeCount = replyLikeCount;
    }

    public final String getReplyStatus() {
        return replyStatus;
    }

    public final void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    public final Long getReplyTime() {
        return replyTime;
    }

    public final void setReplyTime(Long replyTime) {
        this.replyTime = replyTime;
    }

    public final String getReplyUserAvatarUrl() {
        return replyUserAvatarUrl;
    }

    public final void setReplyUserAvatarUrl(String replyUserAvatarUrl) {
        this.replyUserAvatarUrl = replyUserAvatarUrl;
    }

    public final String getReplyUserId() {
        return replyUserId;
    }

    public final void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public final String getReplyUserIdentityType() {
        return replyUserIdentityType;
    }

    public final void setReplyUserIdentityType(String replyUserIdentityType) {
        this.replyUserIdentityType = replyUserIdentityType;
    }

    public final String getReplyUserNickName() {
        return replyUserNickName;
    }

    public final void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public final boolean isShowAll() {
        return isShowAll;
    }

    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws at once on a null parcel, reporting the parameter as "out".
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parcel.writeString carries null itself, so the nine strings need no presence flag,
        // unlike the boxed fields below.
        parcel.writeString(replyId);
        parcel.writeString(replyUserId);
        parcel.writeString(replyUserNickName);
        parcel.writeString(replyUserAvatarUrl);
        parcel.writeString(replyUserIdentityType);
        parcel.writeString(replyContent);
        parcel.writeString(replyStatus);
        parcel.writeString(postId);
        parcel.writeString(melodyId);
        // Each boxed value is led by a presence int: 0 alone for null, otherwise 1 then the value.
        // For example, isReplyLike = true writes 1, 1 and false writes 1, 0, so null and false
        // stay distinct.
        if (isReplyLike == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(isReplyLike ? 1 : 0);
        }
        if (replyLikeCount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(replyLikeCount);
        }
        if (replyTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(replyTime);
        }
        // An empty list writes 1 then a count of 0, which reads back as an empty list rather than
        // null.
        if (moreReplyList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(moreReplyList.size());
            for (ReplyReply replyReply : moreReplyList) {
                // Each ReplyReply writes its fields inline at this position, so ReplyReply's
                // CREATOR has to consume exactly what its writeToParcel produced for the show-all
                // flag after the list to line up.
                replyReply.writeToParcel(parcel, flags);
            }
        }
        // Written last, after the list; the Creator reads it last too, as the final constructor
        // argument.
        parcel.writeInt(isShowAll ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<CommentReply> {
        @Override
        public final CommentReply createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String replyId = parcel.readString();
            String replyUserId = parcel.readString();
            String replyUserNickName = parcel.readString();
            String replyUserAvatarUrl = parcel.readString();
            String replyUserIdentityType = parcel.readString();
            String replyContent = parcel.readString();
            String replyStatus = parcel.readString();
            String postId = parcel.readString();
            String melodyId = parcel.readString();
            // The presence int is read first and the value only when it was nonzero, mirroring the
            // write side; any skipped or extra read here would shift every later field.
            Boolean isReplyLike = parcel.readInt() == 0 ? null :
                    Boolean.valueOf(parcel.readInt() != 0);
            Integer replyLikeCount = parcel.readInt() == 0 ? null :
                    Integer.valueOf(parcel.readInt());
            Long replyTime = parcel.readInt() == 0 ? null :
                    Long.valueOf(parcel.readLong());
            ArrayList moreReplyList;
            if (parcel.readInt() == 0) {
                moreReplyList = null;
            } else {
                int readInt = parcel.readInt();
                // The capacity is preset to the written count and the loop runs exactly that many
                // times; a count of 0 leaves an empty, non-null list.
                ArrayList replies = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    replies.add(ReplyReply.CREATOR.createFromParcel(parcel));
                    i++;
                }
                moreReplyList = replies;
            }
            // Java evaluates arguments left to right, so the isShowAll read inside this call
            // happens after the list has been consumed, matching the write order.
            return new CommentReply(replyId, replyUserId,
                    replyUserNickName, replyUserAvatarUrl,
                    replyUserIdentityType, replyContent,
                    replyStatus, postId,
                    melodyId, isReplyLike,
                    replyLikeCount, replyTime,
                    moreReplyList, parcel.readInt() != 0);
        }

        @Override
        public final CommentReply[] newArray(int i) {
            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            return new CommentReply[i];
        }
    }
}
