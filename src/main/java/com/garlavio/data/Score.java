/*
 * Describes one score entry and lets it move between Android components as a Parcelable. Every
 * text field is a nullable String and uploadTime a long; all are final, so an instance cannot
 * change after construction. writeToParcel and Creator.createFromParcel share a positional format
 * of twelve strings then one long, because a Parcel is read back by position. isLocked derives the
 * lock state from lockStatus by a case-insensitive match against LOCK.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class Score implements Parcelable {
    public static final int $stable = 0;

    /**
     * Android looks up this static CREATOR field by name to rebuild a Score from a Parcel, so it
     * must keep this name and stay public static.
     */
    public static final Parcelable.Creator<Score> CREATOR = new Score.Creator();
    private final String scoreProcessId;

    private final String scoreProcessTitle;

    private final String scoreProcessAuthor;

    private final String scoreProcessType;

    private final String scoreProcessCoverImageUrl;

    private final String scoreProcessSpectralType;

    private final String scoreProcessPracticeSet;

    private final String scoreProcessChallengeSet;

    private final String lockStatus;

    private final String uploaderId;

    private final String uploaderNickName;

    private final String uploaderAvatarUrl;

    private final long uploadTime;

    public Score() {
        // Mask 8191 is 2^13 - 1, setting all thirteen default bits, so every string becomes null
        // and uploadTime becomes 0.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 0L, 8191, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because a Score writes no file descriptors into the Parcel.
        return 0;
    }

    public final String getLockStatus() {
        return this.lockStatus;
    }

    public final String getScoreProcessAuthor() {
        return this.scoreProcessAuthor;
    }

    public final String getScoreProcessChallengeSet() {
        return this.scoreProcessChallengeSet;
    }

    public final String getScoreProcessCoverImageUrl() {
        return this.scoreProcessCoverImageUrl;
    }

    public final String getScoreProcessId() {
        return this.scoreProcessId;
    }

    public final String getScoreProcessPracticeSet() {
        return this.scoreProcessPracticeSet;
    }

    public final String getScoreProcessSpectralType() {
        return this.scoreProcessSpectralType;
    }

    public final String getScoreProcessTitle() {
        return this.scoreProcessTitle;
    }

    public final String getScoreProcessType() {
        return this.scoreProcessType;
    }

    public final long getUploadTime() {
        return this.uploadTime;
    }

    public final String getUploaderAvatarUrl() {
        return this.uploaderAvatarUrl;
    }

    public final String getUploaderId() {
        return this.uploaderId;
    }

    public final String getUploaderNickName() {
        return this.uploaderNickName;
    }

    public final boolean isLocked() {
        String str = this.lockStatus;
        // Locale.ROOT keeps the upper-casing independent of the device locale; a null lockStatus
        // stays null.
        String upperCase = str != null ? str.toUpperCase(Locale.ROOT) : null;
        // areEqual is null-safe, so a null lockStatus gives false; lock, Lock and LOCK all give
        // true, while UNLOCK gives false.
        return Intrinsics.areEqual("LOCK", upperCase);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the wire format: createFromParcel reads the same twelve strings and
        // then the long in this sequence, so adding, removing or reordering a field must change
        // both places together.
        out.writeString(this.scoreProcessId);
        out.writeString(this.scoreProcessTitle);
        out.writeString(this.scoreProcessAuthor);
        out.writeString(this.scoreProcessType);
        out.writeString(this.scoreProcessCoverImageUrl);
        out.writeString(this.scoreProcessSpectralType);
        out.writeString(this.scoreProcessPracticeSet);
        out.writeString(this.scoreProcessChallengeSet);
        out.writeString(this.lockStatus);
        out.writeString(this.uploaderId);
        out.writeString(this.uploaderNickName);
        out.writeString(this.uploaderAvatarUrl);
        out.writeLong(this.uploadTime);
    }

    public Score(String scoreProcessId, String scoreProcessTitle, String scoreProcessAuthor, String scoreProcessType, String scoreProcessCoverImageUrl, String scoreProcessSpectralType, String scoreProcessPracticeSet, String scoreProcessChallengeSet, String lockStatus, String uploaderId, String uploaderNickName, String uploaderAvatarUrl, long uploadTime) {
        this.scoreProcessId = scoreProcessId;
        this.scoreProcessTitle = scoreProcessTitle;
        this.scoreProcessAuthor = scoreProcessAuthor;
        this.scoreProcessType = scoreProcessType;
        this.scoreProcessCoverImageUrl = scoreProcessCoverImageUrl;
        this.scoreProcessSpectralType = scoreProcessSpectralType;
        this.scoreProcessPracticeSet = scoreProcessPracticeSet;
        this.scoreProcessChallengeSet = scoreProcessChallengeSet;
        this.lockStatus = lockStatus;
        this.uploaderId = uploaderId;
        this.uploaderNickName = uploaderNickName;
        this.uploaderAvatarUrl = uploaderAvatarUrl;
        this.uploadTime = uploadTime;
    }

    // Default-argument constructor: bits in the mask select defaults for the omitted parameters
    public Score(String scoreProcessId, String scoreProcessTitle, String scoreProcessAuthor, String scoreProcessType, String scoreProcessCoverImageUrl, String scoreProcessSpectralType, String scoreProcessPracticeSet, String scoreProcessChallengeSet, String lockStatus, String uploaderId, String uploaderNickName, String uploaderAvatarUrl, long uploadTime, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // One bit per parameter, from 1 for scoreProcessId to 4096 for uploadTime; bit 2048 is
        // tested with the condition inverted but still picks null when set. For example, mask 4097
        // nulls scoreProcessId and zeroes uploadTime while keeping the rest.
        this((i & 1) != 0 ? null : scoreProcessId, (i & 2) != 0 ? null : scoreProcessTitle, (i & 4) != 0 ? null : scoreProcessAuthor, (i & 8) != 0 ? null : scoreProcessType, (i & 16) != 0 ? null : scoreProcessCoverImageUrl, (i & 32) != 0 ? null : scoreProcessSpectralType, (i & 64) != 0 ? null : scoreProcessPracticeSet, (i & 128) != 0 ? null : scoreProcessChallengeSet, (i & 256) != 0 ? null : lockStatus, (i & 512) != 0 ? null : uploaderId, (i & 1024) != 0 ? null : uploaderNickName, (i & 2048) == 0 ? uploaderAvatarUrl : null, (i & 4096) != 0 ? 0L : uploadTime);
    }

    public static final class Creator implements Parcelable.Creator<Score> {
        @Override
        public final Score createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads consume the Parcel in
            // constructor-parameter order, matching the write order.
            return new Score(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final Score[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Score[size];
        }
    }
}
