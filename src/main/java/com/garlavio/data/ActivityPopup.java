/*
 * Parcelable model of an activity popup: an id, display text, an image URL, a display rule, a
 * redirect type and target, a status string and five time values held as longs. Instances cross
 * Android component boundaries through writeToParcel, which writes the fourteen fields in a fixed
 * order. Creator.createFromParcel reads them back in that same order straight into the full
 * constructor. The no-argument constructor goes through the mask constructor with every bit set,
 * so a fresh instance has null strings and zero longs. Every field stays mutable through its
 * setter.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityPopup implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ActivityPopup> CREATOR = new Creator();
    private long createTime;
    private String displayRule;
    private long endTime;
    private long id;
    private String imageUrl;
    private String intro;
    private String name;
    private String redirectTarget;
    private String redirectType;
    private long startTime;
    private String status;
    private long systemTime;
    private long updateTime;
    private String updatedBy;

    public static final class Creator implements Parcelable.Creator<ActivityPopup> {
        public ActivityPopup createFromParcel(android.os.Parcel parcel) {
            // Reads in the exact sequence writeToParcel writes: id, then seven strings from name
            // to status, then systemTime, startTime, endTime, updatedBy, createTime and
            // updateTime. Changing either side alone shifts every later value into the wrong
            // field.
            return new ActivityPopup(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        public ActivityPopup[] newArray(int size) {
            return new ActivityPopup[size];
        }
    }

    /**
     * 16383 is fourteen one-bits, one per parameter from id (bit 1) to updateTime (bit 8192), so
     * every argument is replaced by its default: null for strings and 0 for longs.
     */
    public ActivityPopup() {
        this(0L, null, null, null, null, null, null, null, 0L, 0L, 0L, null, 0L, 0L, 16383, null);
    }

    /**
     * Returns 0 because the parcel carries only strings and longs, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public ActivityPopup(long id, String name, String intro, String imageUrl, String displayRule, String redirectType, String redirectTarget, String status, long systemTime, long startTime, long endTime, String updatedBy, long createTime, long updateTime) {
        this.id = id;
        this.name = name;
        this.intro = intro;
        this.imageUrl = imageUrl;
        this.displayRule = displayRule;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.status = status;
        this.systemTime = systemTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedBy = updatedBy;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    // Every parameter whose bit is set in mask falls back to its default value.
    public ActivityPopup(long id, String name, String intro, String imageUrl, String displayRule, String redirectType, String redirectTarget, String status, long systemTime, long startTime, long endTime, String updatedBy, long createTime, long updateTime, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 | 4) nulls name and intro and keeps every other argument as passed.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : intro, (mask & 8) != 0 ? null : imageUrl, (mask & 16) != 0 ? null : displayRule, (mask & 32) != 0 ? null : redirectType, (mask & 64) != 0 ? null : redirectTarget, (mask & 128) != 0 ? null : status, (mask & 256) != 0 ? 0 : systemTime, (mask & 512) != 0 ? 0 : startTime, (mask & 1024) != 0 ? 0 : endTime, (mask & 2048) != 0 ? null : updatedBy, (mask & 4096) != 0 ? 0 : createTime, (mask & 8192) != 0 ? 0 : updateTime);
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getDisplayRule() {
        return this.displayRule;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRedirectTarget() {
        return this.redirectTarget;
    }

    public final String getRedirectType() {
        return this.redirectType;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final long getSystemTime() {
        return this.systemTime;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDisplayRule(String displayRule) {
        this.displayRule = displayRule;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRedirectTarget(String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }

    public final void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * flags is ignored. The write order here must mirror Creator.createFromParcel field for field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.intro);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.displayRule);
        parcel.writeString(this.redirectType);
        parcel.writeString(this.redirectTarget);
        parcel.writeString(this.status);
        parcel.writeLong(this.systemTime);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeString(this.updatedBy);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.updateTime);
    }
}
