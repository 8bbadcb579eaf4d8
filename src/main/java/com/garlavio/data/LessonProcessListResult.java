/*
 * Holds a nested lesson-progress result. The outer result exposes one Data, which carries the
 * current lesson, process and section ids and a list of LessonProcess entries; each of those
 * carries a list of Section entries. All fields are private and read through getters. Section's
 * star count is the only value with a setter, so it is the one field callers can change after
 * construction. Fields without an initializer stay null, false or 0 until something assigns them,
 * so callers should expect null ids and lists.
 */
package com.garlavio.data;

import java.util.List;

public final class LessonProcessListResult extends BaseResult {
    public static final int $stable = 8;
    /**
     * Null until assigned; getData returns it as is.
     */
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private String currentLessonInfoId;
        private String currentLessonProcessId;
        private String currentLessonSectionId;
        private String lessonInfoId;
        private String lessonInfoName;
        /**
         * Ordered list of processes for the lesson; getList returns this stored instance, not a
         * copy.
         */
        private List<LessonProcess> list;

        public final String getCurrentLessonInfoId() {
            return currentLessonInfoId;
        }

        public final String getCurrentLessonProcessId() {
            return currentLessonProcessId;
        }

        public final String getCurrentLessonSectionId() {
            return currentLessonSectionId;
        }

        public final String getLessonInfoId() {
            return lessonInfoId;
        }

        public final String getLessonInfoName() {
            return lessonInfoName;
        }

        public final List<LessonProcess> getList() {
            return list;
        }
    }

    public static final class LessonProcess {
        public static final int $stable = 8;
        private boolean isFinished;
        private boolean isOperationAllowed;
        private String lessonProcessId;
        private String lessonProcessName;
        private String lessonProcessSubtitle;
        private String lessonProcessTitle;
        /**
         * Sections of this process; null when not set, because the field has no initializer.
         */
        private List<Section> sectionList;

        public final String getLessonProcessId() {
            return lessonProcessId;
        }

        public final String getLessonProcessName() {
            return lessonProcessName;
        }

        public final String getLessonProcessSubtitle() {
            return lessonProcessSubtitle;
        }

        public final String getLessonProcessTitle() {
            return lessonProcessTitle;
        }

        public final List<Section> getSectionList() {
            return sectionList;
        }

        public final boolean isFinished() {
            return isFinished;
        }

        public final boolean isOperationAllowed() {
            return isOperationAllowed;
        }
    }

    public static final class Section {
        public static final int $stable = 8;
        private int gotStarCount;
        private String lessonSectionId;
        private String lessonSectionName;
        /**
         * These explicit false initializers match the default for boolean fields, so an unset flag
         * reads as false.
         */
        private boolean isChallenge = false;
        private boolean isOperationAllowed = false;
        private boolean isFinish = false;

        public final int getGotStarCount() {
            return gotStarCount;
        }

        public final String getLessonSectionId() {
            return lessonSectionId;
        }

        public final String getLessonSectionName() {
            return lessonSectionName;
        }

        public final boolean isChallenge() {
            return isChallenge;
        }

        public final boolean isFinish() {
            return isFinish;
        }

        public final boolean isOperationAllowed() {
            return isOperationAllowed;
        }

        /**
         * Only mutator in this result; lets a caller overwrite the star count on an existing
         * Section.
         */
        public final void setGotStarCount(int gotStarCount) {
            this.gotStarCount = gotStarCount;
        }
    }
}
