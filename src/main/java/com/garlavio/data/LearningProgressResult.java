/*
 * Response model on top of BaseResult whose Data carries course fields, lesson fields, a section
 * number and total, a user count and two string lists. Data exposes getters only, and the whole
 * Data object is replaced through setData. Four properties carry the MusicKeys annotation through
 * the empty static holder methods.
 */
package com.garlavio.data;

import java.util.List;

import qw.MusicKeys;

public final class LearningProgressResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<String> avatarUrlList;
        private long courseId;
        private String courseLevel;
        private String courseName;
        private long lessonId;
        private String lessonName;
        /**
         * lessonNumber and lessonTotal, like sectionNumber and sectionTotal, are separate ints
         * with no check that a number stays within its total.
         */
        private int lessonNumber;
        private String lessonTitle;
        private int lessonTotal;
        private int sectionNumber;
        private int sectionTotal;
        /**
         * userCount is kept apart from avatarUrlList; nothing here ties it to the list's size.
         */
        private int userCount;
        private List<String> userCourseLevelList;

        // Holders for the annotations placed on the matching properties.
        @MusicKeys
        public static /* synthetic */ void getLessonNumber$annotations() {
        }

        @MusicKeys
        public static /* synthetic */ void getSectionNumber$annotations() {
        }

        @MusicKeys
        public static /* synthetic */ void getSectionTotal$annotations() {
        }

        @MusicKeys
        public static /* synthetic */ void getUserCourseLevelList$annotations() {
        }

        public final List<String> getAvatarUrlList() {
            return this.avatarUrlList;
        }

        public final long getCourseId() {
            return this.courseId;
        }

        public final String getCourseLevel() {
            return this.courseLevel;
        }

        public final String getCourseName() {
            return this.courseName;
        }

        public final long getLessonId() {
            return this.lessonId;
        }

        public final String getLessonName() {
            return this.lessonName;
        }

        public final int getLessonNumber() {
            return this.lessonNumber;
        }

        public final String getLessonTitle() {
            return this.lessonTitle;
        }

        public final int getLessonTotal() {
            return this.lessonTotal;
        }

        public final int getSectionNumber() {
            return this.sectionNumber;
        }

        public final int getSectionTotal() {
            return this.sectionTotal;
        }

        public final int getUserCount() {
            return this.userCount;
        }

        public final List<String> getUserCourseLevelList() {
            return this.userCourseLevelList;
        }
    }

    /**
     * Returns null until data is set, so callers check it before reading Data.
     */
    public final Data getData() {
        return this.data;
    }

    /**
     * Replaces the whole Data object, possibly with null; nothing here copies the lists inside it.
     */
    public final void setData(Data data) {
        this.data = data;
    }
}
