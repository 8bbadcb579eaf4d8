/*
 * Models one comment together with reply fields and a list of CommentReply entries, and passes it
 * between Android components through the Parcelable protocol. Values come in through the full
 * constructor, through the mask constructor that substitutes defaults, or through the setters, and
 * every field stays mutable afterwards. writeToParcel emits the fields in one fixed order and
 * Creator.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Nullable Long, Boolean, Integer and List fields are preceded by a 0/1 presence flag,
 * while Strings rely on Parcel's own null handling.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder with no validation: every field may hold null except the two ints and two
 * booleans.
 */
public final class Comment implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this static CREATOR field to rebuild Comment instances from a Parcel; the
     * single shared Creator keeps no state.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Creator();
    private String commentContent;
    private String commentId;
    /**
     * Boxed so that an absent count can be told apart from zero; it is parceled behind a presence
     * flag rather than as a bare int.
     */
    private Integer commentLikeCount;
    private String commentStatus;
    /**
     * Defaults to 0L rather than null when the no-argument constructor or mask bit 256 is used.
     */
    private Long commentTime;
    private String commentUserAvatarUrl;
    private String commentUserId;
    private String commentUserIdentityType;
    private String commentUserNickName;
    private String melodyId;
    /**
     * Defaults to -1 through the mask constructor, so a default Comment reports -1 here rather
     * than 0.
     */
    private int moreReplyCount;
    private String postId;
    private int postingType;
    private String replyContent;
    private String replyId;
    /**
     * May be null; the parcel keeps null and an empty list apart through the presence flag written
     * before the size.
     */
    private List<CommentReply> replyList;
    private Long replyTime;
    private String replyUserAvatarUrl;
    private String replyUserId;
    private String replyUserIdentityType;
    private String replyUserNickName;
    private String userAvatarUrl;
    private String userId;
    private String userNickName;
    /**
     * Three-state value (null, true or false), and all three survive parceling.
     */
    private Boolean isCommentLike;
    private boolean isReplying;
    private boolean isShowAll;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public Comment() {
        // 134217727 is 2^27 - 1, so all 27 mask bits are set and every argument is replaced by its
        // default: nulls, commentTime 0L, moreReplyCount -1, both flags false and postingType 0.
        this(null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0, 134217727, null);
    }

    /**
     * Stores every argument as given, including the replyList reference itself, with no checks or
     * copies; Creator.createFromParcel builds its instances through this constructor.
     */
    public Comment(String postId, String melodyId, String commentId, String commentUserId, String commentUserNickName, String commentUserAvatarUrl, String commentUserIdentityType, String commentContent, Long commentTime, Boolean isCommentLike, int moreReplyCount, Integer commentLikeCount, String replyId, String replyUserId, String replyUserNickName, String replyUserAvatarUrl, String replyUserIdentityType, String replyContent, String commentStatus, String userId, String userNickName, String userAvatarUrl, Long replyTime, List<CommentReply> replyList, boolean isShowAll, boolean isReplying, int postingType) {
        this.postId = postId;
        this.melodyId = melodyId;
        this.commentId = commentId;
        this.commentUserId = commentUserId;
        this.commentUserNickName = commentUserNickName;
        this.commentUserAvatarUrl = commentUserAvatarUrl;
        this.commentUserIdentityType = commentUserIdentityType;
        this.commentContent = commentContent;
        this.commentTime = commentTime;
        this.isCommentLike = isCommentLike;
        this.moreReplyCount = moreReplyCount;
        this.commentLikeCount = commentLikeCount;
        this.replyId = replyId;
        this.replyUserId = replyUserId;
        this.replyUserNickName = replyUserNickName;
        this.replyUserAvatarUrl = replyUserAvatarUrl;
        this.replyUserIdentityType = replyUserIdentityType;
        this.replyContent = replyContent;
        this.commentStatus = commentStatus;
        this.userId = userId;
        this.userNickName = userNickName;
        this.userAvatarUrl = userAvatarUrl;
        this.replyTime = replyTime;
        this.replyList = replyList;
        this.isShowAll = isShowAll;
        this.isReplying = isReplying;
        this.postingType = postingType;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Comment(String postId, String melodyId, String commentId, String commentUserId, String commentUserNickName, String commentUserAvatarUrl, String commentUserIdentityType, String commentContent, Long commentTime, Boolean isCommentLike, int moreReplyCount, Integer commentLikeCount, String replyId, String replyUserId, String replyUserNickName, String replyUserAvatarUrl, String replyUserIdentityType, String replyContent, String commentStatus, String userId, String userNickName, String userAvatarUrl, Long replyTime, List replyList, boolean isShowAll, boolean isReplying, int postingType, int mask, DefaultConstructorMarker marker) {
        // Bits run in parameter order, from 1 for postId up to 67108864 for postingType; for
        // example a mask of 1280 (256 + 1024) turns commentTime into 0L and moreReplyCount into -1
        // and keeps every other argument.
        this((mask & 1) != 0 ? null : postId, (mask & 2) != 0 ? null : melodyId, (mask & 4) != 0 ? null : commentId, (mask & 8) != 0 ? null : commentUserId, (mask & 16) != 0 ? null : commentUserNickName, (mask & 32) != 0 ? null : commentUserAvatarUrl, (mask & 64) != 0 ? null : commentUserIdentityType, (mask & 128) != 0 ? null : commentContent, (mask & 256) != 0 ? Long.valueOf(0L) : commentTime, (mask & 512) != 0 ? null : isCommentLike, (mask & 1024) != 0 ? -1 : moreReplyCount, (mask & 2048) != 0 ? null : commentLikeCount, (mask & 4096) != 0 ? null : replyId, (mask & 8192) != 0 ? null : replyUserId, (mask & 16384) != 0 ? null : replyUserNickName, (mask & 32768) != 0 ? null : replyUserAvatarUrl, (mask & 65536) != 0 ? null : replyUserIdentityType, (mask & 131072) != 0 ? null : replyContent, (mask & 262144) != 0 ? null : commentStatus, (mask & 524288) != 0 ? null : userId, (mask & 1048576) != 0 ? null : userNickName, (mask & 2097152) != 0 ? null : userAvatarUrl, (mask & 4194304) != 0 ? null : replyTime, (mask & 8388608) != 0 ? null : replyList, (mask & 16777216) != 0 ? false : isShowAll, (mask & 33554432) != 0 ? false : isReplying, (mask & 67108864) != 0 ? 0 : postingType);
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getMelodyId() {
        return this.melodyId;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getCommentUserId() {
        return this.commentUserId;
    }

    public final String getCommentUserNickName() {
        return this.commentUserNickName;
    }

    public final String getCommentUserAvatarUrl() {
        return this.commentUserAvatarUrl;
    }

    public final String getCommentUserIdentityType() {
        return this.commentUserIdentityType;
    }

    public final String getCommentContent() {
        return this.commentContent;
    }

    public final Long getCommentTime() {
        return this.commentTime;
    }

    /**
     * Returns the boxed value, so callers must handle null before unboxing it.
     */
    public final Boolean isCommentLike() {
        return this.isCommentLike;
    }

    public final int getMoreReplyCount() {
        return this.moreReplyCount;
    }

    public final Integer getCommentLikeCount() {
        return this.commentLikeCount;
    }

    public final String getReplyId() {
        return this.replyId;
    }

    public final String getReplyUserId() {
        return this.replyUserId;
    }

    public final String getReplyUserNickName() {
        return this.replyUserNickName;
    }

    public final String getReplyUserAvatarUrl() {
        return this.replyUserAvatarUrl;
    }

    public final String getReplyUserIdentityType() {
        return this.replyUserIdentityType;
    }

    public final String getReplyContent() {
        return this.replyContent;
    }

    public final String getCommentStatus() {
        return this.commentStatus;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserNickName() {
        return this.userNickName;
    }

    public final String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public final Long getReplyTime() {
        return this.replyTime;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen by this Comment and by
     * any later writeToParcel.
     */
    public final List<CommentReply> getReplyList() {
        return this.replyList;
    }

    public final boolean isShowAll() {
        return this.isShowAll;
    }

    public final boolean isReplying() {
        return this.isReplying;
    }

    public final int getPostingType() {
        return this.postingType;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final void setMelodyId(String melodyId) {
        this.melodyId = melodyId;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public final void setCommentUserNickName(String commentUserNickName) {
        this.commentUserNickName = commentUserNickName;
    }

    public final void setCommentUserAvatarUrl(String commentUserAvatarUrl) {
        this.commentUserAvatarUrl = commentUserAvatarUrl;
    }

    public final void setCommentUserIdentityType(String commentUserIdentityType) {
        this.commentUserIdentityType = commentUserIdentityType;
    }

    public final void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public final void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }

    /**
     * Accepts null, which writeToParcel records as an absent value rather than as false.
     */
    public final void setCommentLike(Boolean isCommentLike) {
        this.isCommentLike = isCommentLike;
    }

    public final void setMoreReplyCount(int moreReplyCount) {
        this.moreReplyCount = moreReplyCount;
    }

    public final void setCommentLikeCount(Integer commentLikeCount) {
        this.commentLikeCount = commentLikeCount;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public final void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public final void setReplyUserAvatarUrl(String replyUserAvatarUrl) {
        this.replyUserAvatarUrl = replyUserAvatarUrl;
    }

    public final void setReplyUserIdentityType(String replyUserIdentityType) {
        this.replyUserIdentityType = replyUserIdentityType;
    }

    public final void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public final void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public final void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public final void setReplyTime(Long replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * Keeps the given reference; passing null leaves no replies in the parceled form.
     */
    public final void setReplyList(List<CommentReply> list) {
        this.replyList = list;
    }

    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public final void setReplying(boolean isReplying) {
        this.isReplying = isReplying;
    }

    public final void setPostingType(int postingType) {
        this.postingType = postingType;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails fast with an exception naming out when parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order of these writes is the wire format; Creator.createFromParcel must read fields
        // in exactly this sequence or every later field shifts.
        parcel.writeString(this.postId);
        parcel.writeString(this.melodyId);
        parcel.writeString(this.commentId);
        parcel.writeString(this.commentUserId);
        parcel.writeString(this.commentUserNickName);
        parcel.writeString(this.commentUserAvatarUrl);
        parcel.writeString(this.commentUserIdentityType);
        parcel.writeString(this.commentContent);
        Long commentTime = this.commentTime;
        // A lone 0 marks null; otherwise flag 1 is followed by the value, so a null commentTime
        // costs one int and a set one costs an int plus a long.
        if (commentTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(commentTime.longValue());
        }
        Boolean isCommentLike = this.isCommentLike;
        if (isCommentLike == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The Boolean goes out as 1 or 0 after its presence flag, so null, true and false
            // become the int sequences 0, 1 1 and 1 0.
            parcel.writeInt(isCommentLike.booleanValue() ? 1 : 0);
        }
        // Written directly with no flag, since a primitive int cannot be null.
        parcel.writeInt(this.moreReplyCount);
        Integer commentLikeCount = this.commentLikeCount;
        if (commentLikeCount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(commentLikeCount.intValue());
        }
        parcel.writeString(this.replyId);
        parcel.writeString(this.replyUserId);
        parcel.writeString(this.replyUserNickName);
        parcel.writeString(this.replyUserAvatarUrl);
        parcel.writeString(this.replyUserIdentityType);
        parcel.writeString(this.replyContent);
        parcel.writeString(this.commentStatus);
        parcel.writeString(this.userId);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userAvatarUrl);
        Long replyTime = this.replyTime;
        if (replyTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(replyTime.longValue());
        }
        // The list goes out as presence flag, then size, then each element's own parcel form,
        // which tells the reader how many CommentReply records follow.
        List<CommentReply> list = this.replyList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (CommentReply commentReply : list) {
                commentReply.writeToParcel(parcel, flags);
            }
        }
        // Booleans become 1 or 0; these three trailing values come back as the last three
        // constructor arguments in createFromParcel.
        parcel.writeInt(this.isShowAll ? 1 : 0);
        parcel.writeInt(this.isReplying ? 1 : 0);
        parcel.writeInt(this.postingType);
    }

    /**
     * Stateless reader paired with writeToParcel; any change to one side needs the same change in
     * the other.
     */
    public static final class Creator implements Parcelable.Creator<Comment> {
        @Override // android.os.Parcelable.Creator
        public final Comment createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String postId = parcel.readString();
            String melodyId = parcel.readString();
            String commentId = parcel.readString();
            String commentUserId = parcel.readString();
            String commentUserNickName = parcel.readString();
            String commentUserAvatarUrl = parcel.readString();
            String commentUserIdentityType = parcel.readString();
            String commentContent = parcel.readString();
            // replyTime starts null and is filled only when its presence flag is non-zero,
            // matching the flag written before it.
            Long replyTime = null;
            // The flag is read first to decide whether a long follows; this has to happen at
            // exactly this point for every later read to line up.
            Long commentTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            // Any non-zero int after a set flag yields true, so 1 1 becomes true and 1 0 becomes
            // false.
            Boolean isCommentLike = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            int moreReplyCount = parcel.readInt();
            Integer commentLikeCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String replyId = parcel.readString();
            String replyUserId = parcel.readString();
            String replyUserNickName = parcel.readString();
            String replyUserAvatarUrl = parcel.readString();
            String replyUserIdentityType = parcel.readString();
            String replyContent = parcel.readString();
            String commentStatus = parcel.readString();
            String userId = parcel.readString();
            String userNickName = parcel.readString();
            String userAvatarUrl = parcel.readString();
            if (parcel.readInt() != 0) {
                replyTime = Long.valueOf(parcel.readLong());
            }
            // Flag 0 restores a null list, not an empty one.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                // For example, a parcel holding 1, 2 and then two reply records yields an
                // ArrayList sized 2 with both replies in their written order.
                int replyCount = parcel.readInt();
                arrayList = new ArrayList(replyCount);
                int i = 0;
                while (i != replyCount) {
                    // Each CommentReply consumes its own fields from the parcel, so it must read
                    // exactly what CommentReply.writeToParcel wrote.
                    arrayList.add(CommentReply.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // Java evaluates arguments left to right, so the three trailing readInt calls yield
            // isShowAll, isReplying and postingType in their written order.
            return new Comment(postId, melodyId, commentId, commentUserId, commentUserNickName, commentUserAvatarUrl, commentUserIdentityType, commentContent, commentTime, isCommentLike, moreReplyCount, commentLikeCount, replyId, replyUserId, replyUserNickName, replyUserAvatarUrl, replyUserIdentityType, replyContent, commentStatus, userId, userNickName, userAvatarUrl, replyTime, arrayList, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Comment[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new Comment[size];
        }
    }
}
