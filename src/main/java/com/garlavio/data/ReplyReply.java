/*
 * Mutable Parcelable holding one reply's ids, author and target-user details, content, like state
 * and count, time, status and an isShowAll flag, all changeable through setters. The constructor's
 * argument order, not the field declaration order, defines the parcel layout. That layout is eight
 * strings, then the like flag, like count and time, each behind a presence int, then four strings,
 * then isShowAll as 1 or 0. writeToParcel and Creator.createFromParcel must keep that order in
 * step.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReplyReply implements Parcelable {

    /**
     * Fields are declared in a different order from the constructor. Reordering these declarations
     * changes nothing, but reordering the constructor arguments or the parcel steps does.
     */
    private String melodyId;
    private String moreReplyContent;
    private String moreReplyId;
    /**
     * Boxed so a missing count stays null rather than 0; the parcel writes a presence int before
     * it.
     */
    private Integer moreReplyLikeCount;
    private String moreReplyStatus;
    /**
     * Null when unknown, but the masked constructor's default for this field is 0, not null, so
     * the no-arg instance reports a time of 0.
     */
    private Long moreReplyTime;
    private String moreReplyToUserAvatarUrl;
    private String moreReplyToUserId;
    private String moreReplyToUserNickName;
    private String moreReplyUserAvatarUrl;
    private String moreReplyUserId;
    private String moreReplyUserIdentityType;
    private String moreReplyUserNickName;
    private String postId;
    /**
     * The only primitive field, so it defaults to false and is parceled as a bare int with no
     * presence flag.
     */
    private boolean isShowAll;
    /**
     * Three states, true, false or null, and each one survives the parcel round trip.
     */
    private Boolean isMoreReplyLike;
    public static final Parcelable.Creator<ReplyReply> CREATOR = new Creator();
    public static final int $stable = 8;

    /**
     * 65535 sets all sixteen mask bits, so every field takes its default: null everywhere except
     * moreReplyTime as 0 and isShowAll as false.
     */
    public ReplyReply() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Boolean)null, (Integer)null, (Long)null, (String)null, (String)null, (String)null, (String)null, false, 65535, (DefaultConstructorMarker)null);
    }

    /**
     * Stores each argument as given, with no checks; this argument order is the order in which the
     * parcel reader passes values.
     */
    public ReplyReply(String moreReplyId, String postId, String melodyId, String moreReplyUserId, String moreReplyUserNickName, String moreReplyContent, String moreReplyUserAvatarUrl, String moreReplyUserIdentityType, Boolean isMoreReplyLike, Integer moreReplyLikeCount, Long moreReplyTime, String moreReplyToUserId, String moreReplyToUserNickName, String moreReplyToUserAvatarUrl, String moreReplyStatus, boolean isShowAll) {
        this.moreReplyId = moreReplyId;
        this.postId = postId;
        this.melodyId = melodyId;
        this.moreReplyUserId = moreReplyUserId;
        this.moreReplyUserNickName = moreReplyUserNickName;
        this.moreReplyContent = moreReplyContent;
        this.moreReplyUserAvatarUrl = moreReplyUserAvatarUrl;
        this.moreReplyUserIdentityType = moreReplyUserIdentityType;
        this.isMoreReplyLike = isMoreReplyLike;
        this.moreReplyLikeCount = moreReplyLikeCount;
        this.moreReplyTime = moreReplyTime;
        this.moreReplyToUserId = moreReplyToUserId;
        this.moreReplyToUserNickName = moreReplyToUserNickName;
        this.moreReplyToUserAvatarUrl = moreReplyToUserAvatarUrl;
        this.moreReplyStatus = moreReplyStatus;
        this.isShowAll = isShowAll;
    }

    // Uses the default value for each parameter whose bit is set in mask.
    public ReplyReply(String moreReplyId, String postId, String melodyId, String moreReplyUserId, String moreReplyUserNickName, String moreReplyContent, String moreReplyUserAvatarUrl, String moreReplyUserIdentityType, Boolean isMoreReplyLike, Integer moreReplyLikeCount, Long moreReplyTime, String moreReplyToUserId, String moreReplyToUserNickName, String moreReplyToUserAvatarUrl, String moreReplyStatus, boolean isShowAll, int mask, DefaultConstructorMarker marker) {
        // Each bit maps to one parameter in order, from 1 for moreReplyId up to 32768 for
        // isShowAll. Example: mask 1024 | 32768 = 33792 replaces moreReplyTime with 0 and
        // isShowAll with false and keeps the other fourteen; marker is never read.
        this((mask & 1) != 0 ? null : moreReplyId,
                (mask & 2) != 0 ? null : postId,
                (mask & 4) != 0 ? null : melodyId,
                (mask & 8) != 0 ? null : moreReplyUserId,
                (mask & 16) != 0 ? null : moreReplyUserNickName,
                (mask & 32) != 0 ? null : moreReplyContent,
                (mask & 64) != 0 ? null : moreReplyUserAvatarUrl,
                (mask & 128) != 0 ? null : moreReplyUserIdentityType,
                (mask & 256) != 0 ? null : isMoreReplyLike,
                (mask & 512) != 0 ? null : moreReplyLikeCount,
                (mask & 1024) != 0 ? Long.valueOf(0L) : moreReplyTime,
                (mask & 2048) != 0 ? null : moreReplyToUserId,
                (mask & 4096) != 0 ? null : moreReplyToUserNickName,
                (mask & 8192) != 0 ? null : moreReplyToUserAvatarUrl,
                (mask & 16384) != 0 ? null : moreReplyStatus,
                (mask & 32768) != 0 ? false : isShowAll);
    }

    public final String getMelodyId() {
        return this.melodyId;
    }

    public final String getMoreReplyContent() {
        return this.moreReplyContent;
    }

    public final String getMoreReplyId() {
        return this.moreReplyId;
    }

    public final Integer getMoreReplyLikeCount() {
        return this.moreReplyLikeCount;
    }

    public final String getMoreReplyStatus() {
        return this.moreReplyStatus;
    }

    /**
     * Can return null, for example after a parcel round trip of a null time, or 0 from the no-arg
     * constructor.
     */
    public final Long getMoreReplyTime() {
        return this.moreReplyTime;
    }

    public final String getMoreReplyToUserAvatarUrl() {
        return this.moreReplyToUserAvatarUrl;
    }

    public final String getMoreReplyToUserId() {
        return this.moreReplyToUserId;
    }

    public final String getMoreReplyToUserNickName() {
        return this.moreReplyToUserNickName;
    }

    public final String getMoreReplyUserAvatarUrl() {
        return this.moreReplyUserAvatarUrl;
    }

    public final String getMoreReplyUserId() {
        return this.moreReplyUserId;
    }

    public final String getMoreReplyUserIdentityType() {
        return this.moreReplyUserIdentityType;
    }

    public final String getMoreReplyUserNickName() {
        return this.moreReplyUserNickName;
    }

    public final String getPostId() {
        return this.postId;
    }

    /**
     * Returns the boxed value; unboxing it directly throws NullPointerException when it is null.
     */
    public final Boolean isMoreReplyLike() {
        return this.isMoreReplyLike;
    }

    public final boolean isShowAll() {
        return this.isShowAll;
    }

    public final void setMelodyId(String melodyId) {
        this.melodyId = melodyId;
    }

    public final void setMoreReplyContent(String moreReplyContent) {
        this.moreReplyContent = moreReplyContent;
    }

    public final void setMoreReplyId(String moreReplyId) {
        this.moreReplyId = moreReplyId;
    }

    /**
     * Sets isMoreReplyLike. Nothing here ties it to moreReplyLikeCount, so changing one leaves the
     * other as it was.
     */
    public final void setMoreReplyLike(Boolean isMoreReplyLike) {
        this.isMoreReplyLike = isMoreReplyLike;
    }

    public final void setMoreReplyLikeCount(Integer moreReplyLikeCount) {
        this.moreReplyLikeCount = moreReplyLikeCount;
    }

    public final void setMoreReplyStatus(String moreReplyStatus) {
        this.moreReplyStatus = moreReplyStatus;
    }

    public final void setMoreReplyTime(Long moreReplyTime) {
        this.moreReplyTime = moreReplyTime;
    }

    public final void setMoreReplyToUserAvatarUrl(String moreReplyToUserAvatarUrl) {
        this.moreReplyToUserAvatarUrl = moreReplyToUserAvatarUrl;
    }

    public final void setMoreReplyToUserId(String moreReplyToUserId) {
        this.moreReplyToUserId = moreReplyToUserId;
    }

    public final void setMoreReplyToUserNickName(String moreReplyToUserNickName) {
        this.moreReplyToUserNickName = moreReplyToUserNickName;
    }

    public final void setMoreReplyUserAvatarUrl(String moreReplyUserAvatarUrl) {
        this.moreReplyUserAvatarUrl = moreReplyUserAvatarUrl;
    }

    public final void setMoreReplyUserId(String moreReplyUserId) {
        this.moreReplyUserId = moreReplyUserId;
    }

    public final void setMoreReplyUserIdentityType(String moreReplyUserIdentityType) {
        this.moreReplyUserIdentityType = moreReplyUserIdentityType;
    }

    public final void setMoreReplyUserNickName(String moreReplyUserNickName) {
        this.moreReplyUserNickName = moreReplyUserNickName;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Changes only this instance; a copy already read from a parcel keeps the earlier value.
     */
    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // First block: the eight strings in constructor order. writeString accepts null, so these
        // need no presence flag.
        out.writeString(this.moreReplyId);
        out.writeString(this.postId);
        out.writeString(this.melodyId);
        out.writeString(this.moreReplyUserId);
        out.writeString(this.moreReplyUserNickName);
        out.writeString(this.moreReplyContent);
        out.writeString(this.moreReplyUserAvatarUrl);
        out.writeString(this.moreReplyUserIdentityType);
        // Presence int then value: null gives 0, true gives 1, 1, and false gives 1, 0.
        Boolean like = this.isMoreReplyLike;
        if (like == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(like ? 1 : 0);
        }

        // Likewise, a count of 0 writes 1, 0, which stays apart from null, which writes 0.
        Integer likeCount = this.moreReplyLikeCount;
        if (likeCount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(likeCount);
        }

        Long replyTime = this.moreReplyTime;
        if (replyTime == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The time is written as a long, so the reader must call readLong here, not readInt.
            out.writeLong(replyTime);
        }

        out.writeString(this.moreReplyToUserId);
        out.writeString(this.moreReplyToUserNickName);
        out.writeString(this.moreReplyToUserAvatarUrl);
        out.writeString(this.moreReplyStatus);
        // Last value; it has no presence flag because isShowAll cannot be null.
        out.writeInt(this.isShowAll ? 1 : 0);
    }

    /**
     * Reached by the framework through the static CREATOR field.
     */
    public static final class Creator implements android.os.Parcelable.Creator<ReplyReply> {
        @Override
        public final ReplyReply createFromParcel(Parcel parcel) {
            // Each read must match the write order; a mismatch misaligns every later field.
            String moreReplyId = parcel.readString();
            String postId = parcel.readString();
            String melodyId = parcel.readString();
            String moreReplyUserId = parcel.readString();
            String moreReplyUserNickName = parcel.readString();
            String moreReplyContent = parcel.readString();
            String moreReplyUserAvatarUrl = parcel.readString();
            String moreReplyUserIdentityType = parcel.readString();
            Boolean isMoreReplyLike;
            // A presence int of 0 means null and no value follows, so the next read belongs to the
            // like count.
            if (parcel.readInt() == 0) {
                isMoreReplyLike = null;
            } else {
                isMoreReplyLike = parcel.readInt() != 0;
            }

            Integer moreReplyLikeCount;
            if (parcel.readInt() == 0) {
                moreReplyLikeCount = null;
            } else {
                moreReplyLikeCount = parcel.readInt();
            }

            Long moreReplyTime;
            if (parcel.readInt() == 0) {
                moreReplyTime = null;
            } else {
                // Reads the long that writeToParcel wrote after a presence int of 1.
                moreReplyTime = parcel.readLong();
            }

            String moreReplyToUserId = parcel.readString();
            String moreReplyToUserNickName = parcel.readString();
            String moreReplyToUserAvatarUrl = parcel.readString();
            String moreReplyStatus = parcel.readString();
            // Any nonzero int becomes true.
            boolean isShowAll = parcel.readInt() != 0;

            // Arguments go in constructor order, which differs from the field declaration order.
            return new ReplyReply(moreReplyId, postId, melodyId, moreReplyUserId, moreReplyUserNickName, moreReplyContent, moreReplyUserAvatarUrl, moreReplyUserIdentityType, isMoreReplyLike, moreReplyLikeCount, moreReplyTime, moreReplyToUserId, moreReplyToUserNickName, moreReplyToUserAvatarUrl, moreReplyStatus, isShowAll);
        }

        @Override
        public final ReplyReply[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ReplyReply[size];
        }
    }
}
