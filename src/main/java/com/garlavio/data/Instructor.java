/*
 * Holds an instructor profile as thirteen nullable fields, one of them a list of nested course
 * records, and carries it between Android components as a Parcelable. writeToParcel and the
 * Creator classes must write and read fields in one fixed order. Nullable lists of objects and
 * boxed numbers are prefixed by a 0/1 presence int. The mask constructors swap in a default for
 * each argument whose bit is set, and the no-argument constructors set every bit. Getters and
 * setters hand out and store references directly, so callers share the lists they pass in or get
 * back.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qw.MusicKeys;

/**
 * Every field may be null and can be set through the constructors, the setters or the parcel
 * Creator; no field is checked on the way in.
 */
public final class Instructor implements Parcelable {
    public static final int $stable = 8;
    private String mentorImageUrl;
    private String mentorName;
    private List<String> mentorInstrumentTags;
    private List<String> mentorIntroPhrases;
    private List<String> mentorInstrumentList;
    private String mentorId;
    /**
     * Nested course records are parcelled element by element through InstructorCourse's own
     * writeToParcel and Creator, not as a string list.
     */
    private List<InstructorCourse> mentorCourseList;
    private String mentorIntro;
    private String mentorFavoriteId;
    private String mentorBackgroundUrl;
    private String verifiedLogoUrl;
    private String verifiedName;
    /**
     * Boxed so that an absent join time stays distinct from zero; the parcel carries an extra
     * presence int for it.
     */
    private Long mentorJoinTime;

    /**
     * Mask 8191 is 0x1FFF, all thirteen bits set, so every field takes its default: null for
     * twelve fields and Long 0 for mentorJoinTime, which is therefore 0 rather than null.
     */
    public Instructor() {
        this(null, null, null, null, null, null, null,null,null,null,null,null,null, 8191, null);
    }

    /**
     * Stores each argument as given, keeping the list references rather than copying them.
     */
    public Instructor(String mentorImageUrl, String mentorName, List<String> mentorInstrumentTags, List<String> mentorIntroPhrases, List<String> mentorInstrumentList, String mentorId, List<InstructorCourse> mentorCourseList, String mentorIntro, String mentorFavoriteId, String mentorBackgroundUrl, String verifiedLogoUrl,String verifiedName,Long mentorJoinTime) {
        this.mentorImageUrl = mentorImageUrl;
        this.mentorName = mentorName;
        this.mentorInstrumentTags = mentorInstrumentTags;
        this.mentorIntroPhrases = mentorIntroPhrases;
        this.mentorInstrumentList = mentorInstrumentList;
        this.mentorId = mentorId;
        this.mentorCourseList = mentorCourseList;
        this.mentorIntro = mentorIntro;
        this.mentorFavoriteId = mentorFavoriteId;
        this.mentorBackgroundUrl = mentorBackgroundUrl;
        this.verifiedLogoUrl = verifiedLogoUrl;
        this.verifiedName = verifiedName;
        this.mentorJoinTime = mentorJoinTime;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Instructor(String mentorImageUrl, String mentorName, List mentorInstrumentTags, List mentorIntroPhrases, List mentorInstrumentList, String mentorId, List mentorCourseList, String mentorIntro, String mentorFavoriteId, String mentorBackgroundUrl, String verifiedLogoUrl, String verifiedName, Long mentorJoinTime, int mask, DefaultConstructorMarker marker) {
        // Bits run 1, 2, 4 … 0x1000 in parameter order; for example, mask 0x1002 yields a null
        // mentorName and a join time of 0, while every other argument passes through unchanged.
        // The 0x800 test is written the other way round but has the same effect.
        this((mask & 1) != 0 ? null : mentorImageUrl, (mask & 2) != 0 ? null : mentorName,
                (mask & 4) != 0 ? null : mentorInstrumentTags, (mask & 8) != 0 ? null : mentorIntroPhrases,
                (mask & 0x10) != 0 ? null : mentorInstrumentList, (mask & 0x20) != 0 ? null : mentorId,
                (mask & 0x40) != 0 ? null : mentorCourseList, (mask & 0x80) != 0 ? null : mentorIntro,
                (mask & 0x100) != 0 ? null : mentorFavoriteId, (mask & 0x200) != 0 ? null : mentorBackgroundUrl,
                (mask & 0x400) != 0 ? null : verifiedLogoUrl, (mask & 0x800) == 0 ? verifiedName : null,
                (mask & 0x1000) != 0 ? Long.valueOf(0L) : mentorJoinTime);
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding an Instructor from a
     * Parcel.
     */
    public static final Parcelable.Creator<Instructor> CREATOR = new Instructor.Creator();

    public static final class Creator implements Parcelable.Creator<Instructor> {
        @Override
        public final Instructor createFromParcel(Parcel parcel) {
            String mentorImageUrl = parcel.readString();
            String mentorName = parcel.readString();
            ArrayList<String> mentorInstrumentTags = parcel.createStringArrayList();
            ArrayList<String> mentorIntroPhrases = parcel.createStringArrayList();
            ArrayList<String> mentorInstrumentList = parcel.createStringArrayList();
            String mentorId = parcel.readString();
            ArrayList mentorCourseList;
            // A 0 flag means a null course list; otherwise a count follows and that many
            // InstructorCourse records are read, so an empty list comes back empty, not null.
            if (parcel.readInt() == 0) {
                mentorCourseList = null;
            } else {
                int size = parcel.readInt();
                mentorCourseList = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    mentorCourseList.add(InstructorCourse.CREATOR.createFromParcel(parcel));
                }
            }
            String mentorIntro = parcel.readString();
            String mentorFavoriteId = parcel.readString();
            String mentorBackgroundUrl = parcel.readString();
            String verifiedLogoUrl = parcel.readString();
            String verifiedName = parcel.readString();
            // The presence int chooses between null and the long that follows it, mirroring the
            // write side.
            Long mentorJoinTime = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            return new Instructor(mentorImageUrl, mentorName, mentorInstrumentTags, mentorIntroPhrases,
                    mentorInstrumentList, mentorId, mentorCourseList, mentorIntro, mentorFavoriteId,
                    mentorBackgroundUrl, verifiedLogoUrl, verifiedName, mentorJoinTime);
        }

        @Override
        public final Instructor[] newArray(int size) {
            return new Instructor[size];
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flattened, so no content flags are
        // reported.
        return 0;
    }

    public final String getMentorBackgroundUrl() {
        return mentorBackgroundUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this instance.
     */
    public final List<InstructorCourse> getMentorCourseList() {
        return mentorCourseList;
    }

    public final String getMentorFavoriteId() {
        return mentorFavoriteId;
    }

    public final String getMentorId() {
        return mentorId;
    }

    public final String getMentorImageUrl() {
        return mentorImageUrl;
    }

    public final List<String> getMentorInstrumentList() {
        return mentorInstrumentList;
    }

    public final List<String> getMentorInstrumentTags() {
        return mentorInstrumentTags;
    }

    public final String getMentorIntro() {
        return mentorIntro;
    }

    public final List<String> getMentorIntroPhrases() {
        return mentorIntroPhrases;
    }

    public final Long getMentorJoinTime() {
        return mentorJoinTime;
    }

    public final String getMentorName() {
        return mentorName;
    }

    public final String getVerifiedLogoUrl() {
        return verifiedLogoUrl;
    }

    public final String getVerifiedName() {
        return verifiedName;
    }

    public final void setMentorBackgroundUrl(String mentorBackgroundUrl) {
        this.mentorBackgroundUrl = mentorBackgroundUrl;
    }

    public final void setMentorCourseList(List<InstructorCourse> mentorCourseList) {
        this.mentorCourseList = mentorCourseList;
    }

    public final void setMentorFavoriteId(String mentorFavoriteId) {
        this.mentorFavoriteId = mentorFavoriteId;
    }

    public final void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public final void setMentorImageUrl(String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }

    public final void setMentorInstrumentList(List<String> mentorInstrumentList) {
        this.mentorInstrumentList = mentorInstrumentList;
    }

    public final void setMentorInstrumentTags(List<String> mentorInstrumentTags) {
        this.mentorInstrumentTags = mentorInstrumentTags;
    }

    public final void setMentorIntro(String mentorIntro) {
        this.mentorIntro = mentorIntro;
    }

    public final void setMentorIntroPhrases(List<String> mentorIntroPhrases) {
        this.mentorIntroPhrases = mentorIntroPhrases;
    }

    public final void setMentorJoinTime(Long mentorJoinTime) {
        this.mentorJoinTime = mentorJoinTime;
    }

    public final void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public final void setVerifiedLogoUrl(String verifiedLogoUrl) {
        this.verifiedLogoUrl = verifiedLogoUrl;
    }

    public final void setVerifiedName(String verifiedName) {
        this.verifiedName = verifiedName;
    }

    /**
     * Writes fields in the order createFromParcel reads them; a new field must be added at the
     * same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mentorImageUrl);
        parcel.writeString(this.mentorName);
        parcel.writeStringList(this.mentorInstrumentTags);
        parcel.writeStringList(this.mentorIntroPhrases);
        parcel.writeStringList(this.mentorInstrumentList);
        parcel.writeString(this.mentorId);
        // A presence int and then the size come before the courses, and each course is written by
        // its own writeToParcel with the same flags.
        List<InstructorCourse> list = this.mentorCourseList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((InstructorCourse) it.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.mentorIntro);
        parcel.writeString(this.mentorFavoriteId);
        parcel.writeString(this.mentorBackgroundUrl);
        parcel.writeString(this.verifiedLogoUrl);
        parcel.writeString(this.verifiedName);
        // Writes 0 for a null join time, or 1 followed by the long value.
        Long joinTime = this.mentorJoinTime;
        if (joinTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(joinTime.longValue());
        }
    }

    /**
     * Course record nested in an instructor, parcelled under the same field-order contract as the
     * outer class.
     */
    public static final class InstructorCourse implements Parcelable {
        public static final int $stable = 8;
        private String mentorCourseIntro;
        private String mentorCourseTitle;
        private Integer mentorCourseVideoCount;
        private String mentorCourseLessonType;
        private String mentorCourseInstrument;
        /**
         * learnedPercetage is nullable and parcelled with a presence int, while
         * mentorCourseLearnedPercentage below is a primitive written as a bare int that defaults
         * to 0.
         */
        private Integer learnedPercetage;
        private int mentorCourseLearnedPercentage;
        private String mentorCourseId;
        private String mentorCourseImageUrl;
        private String mentorCoursePayLevel;
        private List<String> mentorCourseTags;

        /**
         * Stores arguments as given; mentorCourseTags is kept by reference.
         */
        public InstructorCourse(String mentorCourseIntro, String mentorCourseTitle, Integer mentorCourseVideoCount, String mentorCourseLessonType, String mentorCourseInstrument, Integer learnedPercetage, int mentorCourseLearnedPercentage, String mentorCourseId, String mentorCourseImageUrl, String mentorCoursePayLevel, List<String> mentorCourseTags) {
            this.mentorCourseIntro = mentorCourseIntro;
            this.mentorCourseTitle = mentorCourseTitle;
            this.mentorCourseVideoCount = mentorCourseVideoCount;
            this.mentorCourseLessonType = mentorCourseLessonType;
            this.mentorCourseInstrument = mentorCourseInstrument;
            this.learnedPercetage = learnedPercetage;
            this.mentorCourseLearnedPercentage = mentorCourseLearnedPercentage;
            this.mentorCourseId = mentorCourseId;
            this.mentorCourseImageUrl = mentorCourseImageUrl;
            this.mentorCoursePayLevel = mentorCoursePayLevel;
            this.mentorCourseTags = mentorCourseTags;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public InstructorCourse(String mentorCourseIntro, String mentorCourseTitle, Integer mentorCourseVideoCount, String mentorCourseLessonType, String mentorCourseInstrument, Integer learnedPercetage, int mentorCourseLearnedPercentage, String mentorCourseId, String mentorCourseImageUrl, String mentorCoursePayLevel, List mentorCourseTags, int mask, DefaultConstructorMarker marker) {
            // For example, mask 0x24 sets mentorCourseVideoCount and learnedPercetage to 0 and
            // leaves the rest as passed; the 0x20 and 0x40 tests are written inverted but still
            // pick the default when the bit is set.
            this((mask & 1) != 0 ? null : mentorCourseIntro, (mask & 2) != 0 ? null : mentorCourseTitle,
                    (mask & 4) != 0 ? Integer.valueOf(0) : mentorCourseVideoCount,
                    (mask & 8) != 0 ? null : mentorCourseLessonType, (mask & 0x10) != 0 ? null : mentorCourseInstrument,
                    (mask & 0x20) == 0 ? learnedPercetage : Integer.valueOf(0),
                    (mask & 0x40) == 0 ? mentorCourseLearnedPercentage : 0, (mask & 0x80) != 0 ? null : mentorCourseId,
                    (mask & 0x100) != 0 ? null : mentorCourseImageUrl, (mask & 0x200) != 0 ? null : mentorCoursePayLevel,
                    (mask & 0x400) != 0 ? null : mentorCourseTags);
        }

        public InstructorCourse() {
            // 2047 is 0x7FF, all eleven bits set, so the two Integer counts and the int percentage
            // become 0 and every other field becomes null.
            this(null, null, null, null, null, null, 0, null, null, null, null, 2047, null);
        }

        /**
         * Empty method that only carries the MusicKeys annotation; its body does nothing.
         */
        @MusicKeys
        public static void getLearnedPercetage$annotations() {}

        public static final Parcelable.Creator<InstructorCourse> CREATOR = new InstructorCourse.Creator();

        public static final class Creator implements Parcelable.Creator<InstructorCourse> {
            @Override
            public final InstructorCourse createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so these inline reads consume the parcel
                // in constructor parameter order, matching writeToParcel. Each readInt() == 0 test
                // reads a presence flag before the optional value.
                return new InstructorCourse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList()
                );
            }

            @Override
            public final InstructorCourse[] newArray(int size) {
                return new InstructorCourse[size];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nullable, and separate from the primitive mentorCourseLearnedPercentage, which this
         * getter does not read.
         */
        public final Integer getLearnedPercetage() {
            return learnedPercetage;
        }

        public final String getMentorCourseId() {
            return mentorCourseId;
        }

        public final String getMentorCourseImageUrl() {
            return mentorCourseImageUrl;
        }

        public final String getMentorCourseInstrument() {
            return mentorCourseInstrument;
        }

        public final String getMentorCourseIntro() {
            return mentorCourseIntro;
        }

        /**
         * Primitive, so it reads 0 rather than null when never set.
         */
        public final int getMentorCourseLearnedPercentage() {
            return mentorCourseLearnedPercentage;
        }

        public final String getMentorCourseLessonType() {
            return mentorCourseLessonType;
        }

        public final String getMentorCoursePayLevel() {
            return mentorCoursePayLevel;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public final List<String> getMentorCourseTags() {
            return mentorCourseTags;
        }

        public final String getMentorCourseTitle() {
            return mentorCourseTitle;
        }

        public final Integer getMentorCourseVideoCount() {
            return mentorCourseVideoCount;
        }

        public final void setLearnedPercetage(Integer learnedPercetage) {
            this.learnedPercetage = learnedPercetage;
        }

        public final void setMentorCourseId(String mentorCourseId) {
            this.mentorCourseId = mentorCourseId;
        }

        public final void setMentorCourseImageUrl(String mentorCourseImageUrl) {
            this.mentorCourseImageUrl = mentorCourseImageUrl;
        }

        public final void setMentorCourseInstrument(String mentorCourseInstrument) {
            this.mentorCourseInstrument = mentorCourseInstrument;
        }

        public final void setMentorCourseIntro(String mentorCourseIntro) {
            this.mentorCourseIntro = mentorCourseIntro;
        }

        public final void setMentorCourseLearnedPercentage(int mentorCourseLearnedPercentage) {
            this.mentorCourseLearnedPercentage = mentorCourseLearnedPercentage;
        }

        public final void setMentorCourseLessonType(String mentorCourseLessonType) {
            this.mentorCourseLessonType = mentorCourseLessonType;
        }

        public final void setMentorCoursePayLevel(String mentorCoursePayLevel) {
            this.mentorCoursePayLevel = mentorCoursePayLevel;
        }

        public final void setMentorCourseTags(List<String> mentorCourseTags) {
            this.mentorCourseTags = mentorCourseTags;
        }

        public final void setMentorCourseTitle(String mentorCourseTitle) {
            this.mentorCourseTitle = mentorCourseTitle;
        }

        public final void setMentorCourseVideoCount(Integer mentorCourseVideoCount) {
            this.mentorCourseVideoCount = mentorCourseVideoCount;
        }

        /**
         * Writes in the order the Creator's arguments read; the two Integer fields get a 0/1 flag
         * first, while the primitive percentage does not.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.mentorCourseIntro);
            parcel.writeString(this.mentorCourseTitle);
            Integer videoCount = this.mentorCourseVideoCount;
            if (videoCount == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(videoCount.intValue());
            }
            parcel.writeString(this.mentorCourseLessonType);
            parcel.writeString(this.mentorCourseInstrument);
            Integer learnedPercentage = this.learnedPercetage;
            if (learnedPercentage == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(learnedPercentage.intValue());
            }
            parcel.writeInt(this.mentorCourseLearnedPercentage);
            parcel.writeString(this.mentorCourseId);
            parcel.writeString(this.mentorCourseImageUrl);
            parcel.writeString(this.mentorCoursePayLevel);
            parcel.writeStringList(this.mentorCourseTags);
        }
    }
}
