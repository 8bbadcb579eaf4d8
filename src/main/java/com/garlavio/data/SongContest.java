/*
 * A mutable contest record that Android can pass between components as a Parcelable. writeToParcel
 * flattens the nine fields in a fixed order, and Creator.createFromParcel reads them back in that
 * same order into the nine-argument constructor. The no-argument constructor goes through the mask
 * constructor with every bit set, which gives null strings, zero numbers and false flags. The
 * getters and setters read and write the fields directly, with no checks.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class SongContest implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<SongContest> CREATOR = new Creator();
    private String contestId;
    private long endTime;
    private boolean hasExpired;
    private boolean hasUnReceiveReward;
    private String imageUrl;
    private int involveUserCount;
    private long startTime;
    private String title;
    private String type;

    public SongContest() {
        // 511 is binary 111111111, one bit for each of the nine arguments, so every argument
        // passed here is discarded in favour of its default.
        this((String) null, (String) null, (String) null, (String) null, 0, 0, 0, false, false, 511, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getContestId() {
        return this.contestId;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean getHasExpired() {
        return this.hasExpired;
    }

    public final boolean getHasUnReceiveReward() {
        return this.hasUnReceiveReward;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getInvolveUserCount() {
        return this.involveUserCount;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setHasExpired(boolean hasExpired) {
        this.hasExpired = hasExpired;
    }

    public final void setHasUnReceiveReward(boolean hasUnReceiveReward) {
        this.hasUnReceiveReward = hasUnReceiveReward;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInvolveUserCount(int involveUserCount) {
        this.involveUserCount = involveUserCount;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails at once on a null parcel. Any change to the order of the writes below must be
        // matched in Creator.createFromParcel, or every later field is read from the wrong
        // position.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.contestId);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeInt(this.involveUserCount);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        // Booleans travel as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(this.hasUnReceiveReward ? 1 : 0);
        parcel.writeInt(this.hasExpired ? 1 : 0);
    }

    /**
     * Takes the fields in the same order that writeToParcel writes them, which lets
     * createFromParcel pass its reads straight through as arguments.
     */
    public SongContest(String contestId, String type, String title, String imageUrl, int involveUserCount, long startTime, long endTime, boolean hasUnReceiveReward, boolean hasExpired) {
        this.contestId = contestId;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.involveUserCount = involveUserCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hasUnReceiveReward = hasUnReceiveReward;
        this.hasExpired = hasExpired;
    }

    public static final class Creator implements Parcelable.Creator<SongContest> {
        @Override
        public final SongContest createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in exactly the order the
            // fields were written; the two readLong calls fill startTime and then endTime.
            return new SongContest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final SongContest[] newArray(int i) {
            // Returns an array of the requested size with every slot null.
            return new SongContest[i];
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SongContest(String contestId, String type, String title, String imageUrl, int involveUserCount, long startTime, long endTime, boolean hasUnReceiveReward, boolean hasExpired, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 96 (32 + 64) keeps every argument except startTime and endTime, which both
        // become 0.
        this((mask & 1) != 0 ? null : contestId, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : imageUrl, (mask & 16) != 0 ? 0 : involveUserCount, (mask & 32) != 0 ? 0 : startTime, (mask & 64) == 0 ? endTime : 0, (mask & 128) != 0 ? false : hasUnReceiveReward, (mask & 256) != 0 ? false : hasExpired);
    }
}
