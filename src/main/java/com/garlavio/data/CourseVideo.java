/*
 * Holds one course video's metadata and the viewer's playback state, all of it mutable through
 * plain setters, and lets instances travel between Android components as a Parcelable.
 * writeToParcel flattens every field in one fixed order, and the nested Creator rebuilds an
 * instance by reading that same order back, with a presence flag in front of the optional
 * SuperPlayerInfo. Identity rests on videoId alone: equals and hashCode ignore every other field,
 * so changes to progress or play state do not change how an instance matches in sets, maps or list
 * lookups. The no-arg constructor and the mask constructor both funnel into the full-argument
 * constructor, filling defaults where asked.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CourseVideo implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android finds the static field named CREATOR to rebuild instances from a Parcel, so it must
     * keep this name and stay public static.
     */
    public static final Parcelable.Creator<CourseVideo> CREATOR = new CourseVideo.Creator();
    private boolean videoIsFree;
    private boolean isPlaying;
    private SuperPlayerInfo superPlayerInfo;
    private long lastUpdateTime;
    private int videoEpisode;
    private String courseLessonType;
    private String lessonType;
    private boolean videoVisible;
    private boolean videoIsCompleted;
    private int videoPlayMillisecond;
    private int videoProcessMillisecond;
    /**
     * Stored exactly as given; nothing in this class limits it to any range.
     */
    private int videoProcessPercentage;
    private String videoFavoriteId;
    private int videoDuration;
    private String coursePayLevel;
    private int courseLearnedPercentage;
    private String instrumentName;
    private String videoTitle;
    private String videoImageUrl;
    private String videoId;
    private String mentorImageUrl;
    private String mentorId;
    private String mentorName;

    public CourseVideo() {
        // The mask 8388607 has all 23 low bits set, one per parameter, so every field gets its
        // default (null, 0, 0L or false) and the values passed beside it are ignored.
        this(null, null, null, null, null, null, 0, null, 0, 0, 0, false, false, null, null, 0, 0L, null, false, null, 0, null, false, 8388607, null);
    }

    /**
     * Stores each argument as given, with no validation; the SuperPlayerInfo reference is kept,
     * not copied.
     */
    public CourseVideo(String mentorName, String mentorId, String mentorImageUrl, String videoId, String videoImageUrl, String videoTitle, int videoDuration, String videoFavoriteId, int videoProcessPercentage, int videoProcessMillisecond, int videoPlayMillisecond, boolean videoIsCompleted, boolean videoVisible, String lessonType, String courseLessonType, int videoEpisode, long lastUpdateTime, SuperPlayerInfo superPlayerInfo, boolean isPlaying, String coursePayLevel, int courseLearnedPercentage, String instrumentName, boolean videoIsFree) {
        this.mentorName = mentorName;
        this.mentorId = mentorId;
        this.mentorImageUrl = mentorImageUrl;
        this.videoId = videoId;
        this.videoImageUrl = videoImageUrl;
        this.videoTitle = videoTitle;
        this.videoDuration = videoDuration;
        this.videoFavoriteId = videoFavoriteId;
        this.videoProcessPercentage = videoProcessPercentage;
        this.videoProcessMillisecond = videoProcessMillisecond;
        this.videoPlayMillisecond = videoPlayMillisecond;
        this.videoIsCompleted = videoIsCompleted;
        this.videoVisible = videoVisible;
        this.lessonType = lessonType;
        this.courseLessonType = courseLessonType;
        this.videoEpisode = videoEpisode;
        this.lastUpdateTime = lastUpdateTime;
        this.superPlayerInfo = superPlayerInfo;
        this.isPlaying = isPlaying;
        this.coursePayLevel = coursePayLevel;
        this.courseLearnedPercentage = courseLearnedPercentage;
        this.instrumentName = instrumentName;
        this.videoIsFree = videoIsFree;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public CourseVideo(String mentorName, String mentorId, String mentorImageUrl, String videoId, String videoImageUrl, String videoTitle, int videoDuration, String videoFavoriteId, int videoProcessPercentage, int videoProcessMillisecond, int videoPlayMillisecond, boolean videoIsCompleted, boolean videoVisible, String lessonType, String courseLessonType, int videoEpisode, long lastUpdateTime, SuperPlayerInfo superPlayerInfo, boolean isPlaying, String coursePayLevel, int courseLearnedPercentage, String instrumentName, boolean videoIsFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 96 (32 + 64) resets videoTitle to null and videoDuration to 0 while every
        // other argument passes through unchanged.
        this((mask & 1) != 0 ? null : mentorName, (mask & 2) != 0 ? null : mentorId, (mask & 4) != 0 ? null : mentorImageUrl, (mask & 8) != 0 ? null : videoId, (mask & 16) != 0 ? null : videoImageUrl, (mask & 32) != 0 ? null : videoTitle, (mask & 64) != 0 ? 0 : videoDuration, (mask & 128) != 0 ? null : videoFavoriteId, (mask & 256) != 0 ? 0 : videoProcessPercentage, (mask & 512) != 0 ? 0 : videoProcessMillisecond, (mask & 1024) != 0 ? 0 : videoPlayMillisecond, (mask & 2048) != 0 ? false : videoIsCompleted, (mask & 4096) != 0 ? false : videoVisible, (mask & 8192) != 0 ? null : lessonType, (mask & 16384) != 0 ? null : courseLessonType, (mask & 32768) != 0 ? 0 : videoEpisode, (mask & 65536) != 0 ? 0L : lastUpdateTime, (mask & 131072) != 0 ? null : superPlayerInfo, (mask & 262144) != 0 ? false : isPlaying, (mask & 524288) != 0 ? null : coursePayLevel, (mask & 1048576) != 0 ? 0 : courseLearnedPercentage, (mask & 2097152) != 0 ? null : instrumentName, (mask & 4194304) != 0 ? false : videoIsFree);
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact CourseVideo class, and this class is final, so no subclass instance
        // can be equal.
        if (obj == null || !Intrinsics.areEqual(CourseVideo.class, obj.getClass())) {
            return false;
        }
        CourseVideo courseVideo = (CourseVideo) obj;
        // A null or empty videoId on either side makes two distinct instances unequal, even when
        // both ids are empty; only the same instance (checked above) still counts as equal.
        if (TextUtils.isEmpty(this.videoId)) {
            return false;
        }
        if (TextUtils.isEmpty(courseVideo.videoId)) {
            return false;
        }
        // Both ids are non-empty here, so this is a plain String comparison of the two ids.
        return Intrinsics.areEqual(this.videoId, courseVideo.videoId);
    }

    public final int getCourseLearnedPercentage() {
        return this.courseLearnedPercentage;
    }

    public final String getCourseLessonType() {
        return this.courseLessonType;
    }

    public final String getCoursePayLevel() {
        return this.coursePayLevel;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final String getLessonType() {
        return this.lessonType;
    }

    public final String getMentorId() {
        return this.mentorId;
    }

    public final String getMentorImageUrl() {
        return this.mentorImageUrl;
    }

    public final String getMentorName() {
        return this.mentorName;
    }

    public final SuperPlayerInfo getSuperPlayerInfo() {
        return this.superPlayerInfo;
    }

    public final int getVideoDuration() {
        return this.videoDuration;
    }

    /**
     * Widening to long before multiplying avoids int overflow: 300 becomes 300000L, and values
     * above 2,147,483 stay correct instead of wrapping.
     */
    public final long getVideoDurationMillisecond() {
        return ((long) this.videoDuration) * 1000;
    }

    public final int getVideoEpisode() {
        return this.videoEpisode;
    }

    public final String getVideoFavoriteId() {
        return this.videoFavoriteId;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoImageUrl() {
        return this.videoImageUrl;
    }

    public final boolean getVideoIsCompleted() {
        return this.videoIsCompleted;
    }

    public final boolean getVideoIsFree() {
        return this.videoIsFree;
    }

    public final int getVideoPlayMillisecond() {
        return this.videoPlayMillisecond;
    }

    public final int getVideoProcessMillisecond() {
        return this.videoProcessMillisecond;
    }

    public final int getVideoProcessPercentage() {
        return this.videoProcessPercentage;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final boolean getVideoVisible() {
        return this.videoVisible;
    }

    @Override
    public int hashCode() {
        // Hashes only videoId, which matches equals, since equal instances share that id; a null
        // id still hashes without throwing.
        return Objects.hash(this.videoId);
    }

    /**
     * The getter drops the "get" prefix, and the matching setter is setPlaying.
     */
    public final boolean isPlaying() {
        return this.isPlaying;
    }

    public final void setCourseLearnedPercentage(int courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final void setCourseLessonType(String courseLessonType) {
        this.courseLessonType = courseLessonType;
    }

    public final void setCoursePayLevel(String coursePayLevel) {
        this.coursePayLevel = coursePayLevel;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public final void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public final void setMentorImageUrl(String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }

    public final void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final void setSuperPlayerInfo(SuperPlayerInfo superPlayerInfo) {
        this.superPlayerInfo = superPlayerInfo;
    }

    public final void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setVideoEpisode(int videoEpisode) {
        this.videoEpisode = videoEpisode;
    }

    public final void setVideoFavoriteId(String videoFavoriteId) {
        this.videoFavoriteId = videoFavoriteId;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public final void setVideoIsCompleted(boolean videoIsCompleted) {
        this.videoIsCompleted = videoIsCompleted;
    }

    public final void setVideoIsFree(boolean videoIsFree) {
        this.videoIsFree = videoIsFree;
    }

    public final void setVideoPlayMillisecond(int videoPlayMillisecond) {
        this.videoPlayMillisecond = videoPlayMillisecond;
    }

    public final void setVideoProcessMillisecond(int videoProcessMillisecond) {
        this.videoProcessMillisecond = videoProcessMillisecond;
    }

    public final void setVideoProcessPercentage(int videoProcessPercentage) {
        this.videoProcessPercentage = videoProcessPercentage;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public final void setVideoVisible(boolean videoVisible) {
        this.videoVisible = videoVisible;
    }

    @Override
    public String toString() {
        // Debug text built by concatenation; null fields print as "null" and superPlayerInfo adds
        // its own toString.
        return "CourseVideo(mentorName=" + this.mentorName + ", videoId=" + this.videoId + ", videoImageUrl=" + this.videoImageUrl + ", videoTitle=" + this.videoTitle + ", videoDuration=" + this.videoDuration + ", videoFavoriteId=" + this.videoFavoriteId + ", videoProcessPercentage=" + this.videoProcessPercentage + ", videoProcessMillisecond=" + this.videoProcessMillisecond + ", videoPlayMillisecond=" + this.videoPlayMillisecond + ", videoIsCompleted=" + this.videoIsCompleted + ", videoVisible=" + this.videoVisible + ", lessonType=" + this.lessonType + ", videoEpisode=" + this.videoEpisode + ", lastUpdateTime=" + this.lastUpdateTime + ", superPlayerInfo=" + this.superPlayerInfo + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the constructor's parameter order, which createFromParcel relies
        // on; inserting, removing or moving a field needs the same change in both places, or every
        // later field is read from the wrong slot.
        parcel.writeString(this.mentorName);
        parcel.writeString(this.mentorId);
        parcel.writeString(this.mentorImageUrl);
        parcel.writeString(this.videoId);
        parcel.writeString(this.videoImageUrl);
        parcel.writeString(this.videoTitle);
        parcel.writeInt(this.videoDuration);
        parcel.writeString(this.videoFavoriteId);
        parcel.writeInt(this.videoProcessPercentage);
        parcel.writeInt(this.videoProcessMillisecond);
        parcel.writeInt(this.videoPlayMillisecond);
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(this.videoIsCompleted ? 1 : 0);
        parcel.writeInt(this.videoVisible ? 1 : 0);
        parcel.writeString(this.lessonType);
        parcel.writeString(this.courseLessonType);
        parcel.writeInt(this.videoEpisode);
        parcel.writeLong(this.lastUpdateTime);
        // The field is read once into a local, so the null check and the nested write use the same
        // reference.
        SuperPlayerInfo superPlayerInfo = this.superPlayerInfo;
        if (superPlayerInfo == null) {
            // Flag 0 means absent; the reader checks this int before it calls
            // SuperPlayerInfo.CREATOR, so the flag must always come right before the nested
            // fields.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The nested object writes its own fields inline in this same parcel, receiving the
            // same flags value.
            superPlayerInfo.writeToParcel(parcel, i);
        }
        parcel.writeInt(this.isPlaying ? 1 : 0);
        parcel.writeString(this.coursePayLevel);
        parcel.writeInt(this.courseLearnedPercentage);
        parcel.writeString(this.instrumentName);
        parcel.writeInt(this.videoIsFree ? 1 : 0);
    }

    /**
     * Referenced through CREATOR; it holds no state, so one shared instance serves all reads.
     */
    public static final class Creator implements Parcelable.Creator<CourseVideo> {
        /**
         * Java evaluates constructor arguments left to right, so each read call takes the next
         * value in parcel order and lines up with the matching parameter.
         */
        @Override
        public final CourseVideo createFromParcel(Parcel parcel) {
            // Reads the fields in the order writeToParcel wrote them.
            return new CourseVideo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), (SuperPlayerInfo) (parcel.readInt() == 0 ? null : SuperPlayerInfo.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0, parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        /**
         * Returns an array of the requested size whose slots are all null, as Parcelable.Creator
         * expects.
         */
        @Override
        public final CourseVideo[] newArray(int size) {
            return new CourseVideo[size];
        }
    }
}
