/*
 * Holds one course's details (videos, mentor, instrument, learning progress and a list of tool
 * types) so it can be written to and rebuilt from an Android Parcel. writeToParcel writes every
 * field in a fixed order, and the nested Creator reads them back in exactly that order, so the two
 * must change together. The CourseVideo and Instructor lists are written element by element
 * through those types' own parcel methods, each behind a presence flag. The last three fields have
 * no setters and are fixed at construction, while the mask constructor lets a caller leave any
 * argument at null or 0.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import qw.MusicKeys;

public class CourseDetail implements Parcelable {
    public static final int $stable = 8;

    /**
     * list and videoList are separate CourseVideo lists; each is parceled on its own and either
     * may be null.
     */
    private List<CourseVideo> list;
    private String courseIntro;
    private String lessonType;
    private String courseId;
    private String courseTitle;
    private String courseImageUrl;
    private String courseLessonType;
    private String courseFavoriteId;
    private String courseVideoCount; // 目前章节数量
    private int learnedPercetage;
    private int courseLearnedPercentage; // 课程完成进度
    private String coursePayLevel;

    private int videoProcessPercentage; // 课程中 章节播放进度
    private String mentorId;
    private String mentorName;
    private String mentorImageUrl;
    private List<CourseVideo> videoList;

    private String instrumentId;
    private String instrumentName;
    /**
     * These three fields are final and have no setter, so only a constructor sets them; an object
     * from the no-arg constructor keeps all three null.
     */
    private final String instrumentCode;
    private final List<String> tunerTypeList;
    private final List<Instructor> mentorList;

    // Holders for the annotations of the matching properties.
    @MusicKeys
    public static void getLearnedPercetage$annotations() {}

    @MusicKeys
    public static void getMentorId$annotations() {}

    @MusicKeys
    public static void getMentorImageUrl$annotations() {}

    @MusicKeys
    public static void getMentorName$annotations() {}

    /**
     * Returns null, not false, when tunerTypeList is null, so unboxing the result to boolean
     * without a check throws NullPointerException. Otherwise it is true only if the exact string
     * "TUNER" is in the list, because List.contains compares with equals and so case must match.
     */
    public final Boolean hasTuner() {
        return tunerTypeList == null ? null : tunerTypeList.contains("TUNER");
    }

    /**
     * Same null rule as hasTuner, matched against the exact string "METRONOME".
     */
    public final Boolean hasMetronome() {
        return tunerTypeList == null ? null : tunerTypeList.contains("METRONOME");
    }

    public final String getCourseFavoriteId() {
        return courseFavoriteId;
    }

    public final String getCourseId() {
        return courseId;
    }

    public final String getCourseImageUrl() {
        return courseImageUrl;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public final int getCourseLearnedPercentage() {
        return courseLearnedPercentage;
    }

    public final String getCourseLessonType() {
        return courseLessonType;
    }

    public final String getCoursePayLevel() {
        return coursePayLevel;
    }

    public final String getCourseTitle() {
        return courseTitle;
    }

    public final String getCourseVideoCount() {
        return courseVideoCount;
    }

    public final String getInstrumentCode() {
        return instrumentCode;
    }

    public final String getInstrumentId() {
        return instrumentId;
    }

    public final String getInstrumentName() {
        return instrumentName;
    }

    public final int getLearnedPercetage() {
        return learnedPercetage;
    }

    public String getLessonType() {
        return lessonType;
    }

    /**
     * Returns the stored reference, so a caller's changes to the list show up in this object.
     */
    public List<CourseVideo> getList() {
        return list;
    }

    public final String getMentorId() {
        return mentorId;
    }

    public final String getMentorImageUrl() {
        return mentorImageUrl;
    }

    /**
     * Returns the stored reference, so changes made through it alter this object's mentors even
     * though the field itself is final.
     */
    public final List<Instructor> getMentorList() {
        return mentorList;
    }

    public final String getMentorName() {
        return mentorName;
    }

    public final List<String> getTunerTypeList() {
        return tunerTypeList;
    }

    public final List<CourseVideo> getVideoList() {
        return videoList;
    }

    public final int getVideoProcessPercentage() {
        return videoProcessPercentage;
    }

    public final void setCourseFavoriteId(String courseFavoriteId) {
        this.courseFavoriteId = courseFavoriteId;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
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

    public final void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public final void setCourseVideoCount(String courseVideoCount) {
        this.courseVideoCount = courseVideoCount;
    }

    public final void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setLearnedPercetage(int learnedPercetage) {
        this.learnedPercetage = learnedPercetage;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public void setList(List<CourseVideo> list) {
        this.list = list;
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

    public final void setVideoList(List<CourseVideo> videoList) {
        this.videoList = videoList;
    }

    public final void setVideoProcessPercentage(int videoProcessPercentage) {
        this.videoProcessPercentage = videoProcessPercentage;
    }

    /**
     * Every reference field ends up null and every int 0. Mask 4194303 is 2^22 − 1, with all 22
     * low bits set, one for each argument, so the mask constructor swaps each argument for its
     * default.
     */
    public CourseDetail() {
        this(null, null, null, null, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, null, null,
                null, null, null, 4194303, null);
    }

    /**
     * Stores each argument as given, lists included, with no null or range check on any value.
     */
    public CourseDetail(List<CourseVideo> list, String courseIntro, String lessonType, String courseId, String courseTitle, String courseImageUrl, String courseLessonType, String courseFavoriteId, String courseVideoCount, int learnedPercetage, int courseLearnedPercentage, String coursePayLevel, int videoProcessPercentage, String mentorId, String mentorName, String mentorImageUrl, List<CourseVideo> videoList, String instrumentId, String instrumentName, String instrumentCode, List<String> tunerTypeList, List<Instructor> mentorList) {
        this.list = list;
        this.courseIntro = courseIntro;
        this.lessonType = lessonType;
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.courseImageUrl = courseImageUrl;
        this.courseLessonType = courseLessonType;
        this.courseFavoriteId = courseFavoriteId;
        this.courseVideoCount = courseVideoCount;
        this.learnedPercetage = learnedPercetage;
        this.courseLearnedPercentage = courseLearnedPercentage;
        this.coursePayLevel = coursePayLevel;
        this.videoProcessPercentage = videoProcessPercentage;
        this.mentorId = mentorId;
        this.mentorName = mentorName;
        this.mentorImageUrl = mentorImageUrl;
        this.videoList = videoList;
        this.instrumentId = instrumentId;
        this.instrumentName = instrumentName;
        this.instrumentCode = instrumentCode;
        this.tunerTypeList = tunerTypeList;
        this.mentorList = mentorList;
    }

    // Each set bit in mask replaces the matching argument with null or 0.
    public CourseDetail(List list, String courseIntro, String lessonType, String courseId, String courseTitle, String courseImageUrl, String courseLessonType, String courseFavoriteId, String courseVideoCount, int learnedPercetage, int courseLearnedPercentage, String coursePayLevel, int videoProcessPercentage, String mentorId, String mentorName, String mentorImageUrl, List videoList, String instrumentId, String instrumentName, String instrumentCode, List tunerTypeList, List mentorList, int mask, DefaultConstructorMarker marker) {
        // Bit n matches the n-th argument counting from 0. For example, mask 4096 (bit 12) zeroes
        // videoProcessPercentage and mask 2097152 (bit 21) nulls mentorList. The marker argument
        // is never read.
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : courseIntro, (mask & 4) != 0 ? null : lessonType, (mask & 8) != 0 ? null : courseId, (mask & 16) != 0 ? null : courseTitle, (mask & 32) != 0 ? null : courseImageUrl, (mask & 64) != 0 ? null : courseLessonType, (mask & 128) != 0 ? null : courseFavoriteId, (mask & 256) != 0 ? null : courseVideoCount, (mask & 512) != 0 ? 0 : learnedPercetage, (mask & 1024) != 0 ? 0 : courseLearnedPercentage, (mask & 2048) != 0 ? null : coursePayLevel, (mask & 4096) != 0 ? 0 : videoProcessPercentage, (mask & 8192) != 0 ? null : mentorId, (mask & 16384) != 0 ? null : mentorName, (mask & 32768) != 0 ? null : mentorImageUrl, (mask & 65536) != 0 ? null : videoList, (mask & 131072) != 0 ? null : instrumentId, (mask & 262144) != 0 ? null : instrumentName, (mask & 524288) != 0 ? null : instrumentCode, (mask & 1048576) != 0 ? null : tunerTypeList, (mask & 2097152) != 0 ? null : mentorList);
    }

    @Override
    public int describeContents() {
        // Nothing written here is flagged as a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A presence flag of 1 or 0 keeps a null list apart from an empty one. A null list writes
        // just 0, an empty list writes 1 then size 0, and a list of two videos writes 1, 2 and
        // then both video records inline.
        final List<CourseVideo> list = this.list;
        if (list == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (CourseVideo value : list) {
                // Each element is written with its own writeToParcel rather than writeParcelable,
                // so no class name is stored and the reader must call CourseVideo.CREATOR
                // directly.
                value.writeToParcel(out, flags);
            }
        }

        // From here the order of writes is the wire format. Any reorder, insertion or removal must
        // be mirrored in createFromParcel, or every later field is read from the wrong position.
        out.writeString(this.courseIntro);
        out.writeString(this.lessonType);
        out.writeString(this.courseId);
        out.writeString(this.courseTitle);
        out.writeString(this.courseImageUrl);
        out.writeString(this.courseLessonType);
        out.writeString(this.courseFavoriteId);
        out.writeString(this.courseVideoCount);
        out.writeInt(this.learnedPercetage);
        out.writeInt(this.courseLearnedPercentage);
        out.writeString(this.coursePayLevel);
        out.writeInt(this.videoProcessPercentage);
        out.writeString(this.mentorId);
        out.writeString(this.mentorName);
        out.writeString(this.mentorImageUrl);

        final List<CourseVideo> videoList = this.videoList;
        if (videoList == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(videoList.size());

            for (CourseVideo video : videoList) {
                video.writeToParcel(out, flags);
            }
        }

        out.writeString(this.instrumentId);
        out.writeString(this.instrumentName);
        out.writeString(this.instrumentCode);
        // writeStringList encodes null by itself as a length of -1, so unlike the other lists this
        // one needs no presence flag; createStringArrayList reads it back as null.
        out.writeStringList(this.tunerTypeList);
        // Same flag-then-size scheme as list, with each Instructor written by its own
        // writeToParcel.
        final List<Instructor> mentorList = this.mentorList;
        if (mentorList == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(mentorList.size());

            for (Instructor value : mentorList) {
                value.writeToParcel(out, flags);
            }
        }

    }

    /**
     * Rebuilds a CourseDetail by reading the parcel in the exact order writeToParcel wrote it,
     * then passes everything to the full constructor so the final fields get their values.
     */
    public static final class Creator implements Parcelable.Creator<CourseDetail> {

        @Override
        public final CourseDetail createFromParcel(Parcel parcel) {
            // Despite its name, this holds the mentor list; it stays null unless the mentor
            // presence flag, read last, is nonzero.
            ArrayList<Instructor> list = null;
            int hasList = parcel.readInt();
            List<CourseVideo> temp;
            if (hasList == 0) {
                temp = null;
            } else {
                int listSize = parcel.readInt();
                // Capacity comes from the written size, and the loop reads exactly that many
                // CourseVideo records, which leaves the parcel positioned at courseIntro.
                temp = new ArrayList<>(listSize);

                for (int index = 0; index != listSize; ++index) {
                    temp.add(CourseVideo.CREATOR.createFromParcel(parcel));
                }
            }

            String courseIntro = parcel.readString();
            String lessonType = parcel.readString();
            String courseId = parcel.readString();
            String courseTitle = parcel.readString();
            String courseImageUrl = parcel.readString();
            String courseLessonType = parcel.readString();
            String courseFavoriteId = parcel.readString();
            String courseVideoCount = parcel.readString();
            int learnedPercetage = parcel.readInt();
            int courseLearnedPercentage = parcel.readInt();
            String coursePayLevel = parcel.readString();
            int videoProcessPercentage = parcel.readInt();
            String mentorId = parcel.readString();
            String mentorName = parcel.readString();
            String mentorImageUrl = parcel.readString();

            ArrayList<CourseVideo> videoList;
            // The flag is read inline here, and 0 means videoList was null when it was written.
            if (parcel.readInt() == 0) {
                videoList = null;
            } else {
                int videoCount = parcel.readInt();
                videoList = new ArrayList<>(videoCount);

                for (int index = 0; index != videoCount; ++index) {
                    videoList.add(CourseVideo.CREATOR.createFromParcel(parcel));
                }
            }

            String instrumentId = parcel.readString();
            String instrumentName = parcel.readString();
            String instrumentCode = parcel.readString();

            final ArrayList<String> tunerTypeList = parcel.createStringArrayList();

            // Any nonzero flag counts as present, which matches the 1 that writeToParcel writes.
            if (parcel.readInt() != 0) {
                int mentorCount = parcel.readInt();
                list = new ArrayList<>(mentorCount);

                for (int index = 0; index != mentorCount; ++index) {
                    list.add(Instructor.CREATOR.createFromParcel(parcel));
                }
            }

            return new CourseDetail(temp, courseIntro, lessonType, courseId, courseTitle, courseImageUrl, courseLessonType,
                    courseFavoriteId, courseVideoCount, learnedPercetage, courseLearnedPercentage, coursePayLevel,
                    videoProcessPercentage, mentorId, mentorName, mentorImageUrl, videoList, instrumentId,
                    instrumentName, instrumentCode, tunerTypeList, list);
        }

        @Override
        public final CourseDetail[] newArray(int size) {
            // Every element of the new array starts as null.
            return new CourseDetail[size];
        }
    }

    static {
        // Android looks up the public static CREATOR field when reading a CourseDetail from a
        // parcel, so this assignment in the static initializer must stay.
        Creator creator = new Creator();
        CREATOR = creator;
    }

    public static final Parcelable.Creator<CourseDetail> CREATOR;
}
