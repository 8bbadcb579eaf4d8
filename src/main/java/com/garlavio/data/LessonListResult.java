/*
 * Response model on top of BaseResult whose Data holds a list of Lesson entries, with Lesson
 * nested beside Data rather than inside it. Each Lesson gives an id, name, image URL, genre code,
 * song author, finished and recently-learned flags, and progress as two ints.
 */
package com.garlavio.data;

import java.util.List;

public final class LessonListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {

        public static final int $stable = 8;
        private List<Lesson> list;

        /**
         * Can be null when no list was set, so iterate only after a null check.
         */
        public final List<Lesson> getList() {
            return this.list;
        }
    }

    public static final class Lesson {
        public static final int $stable = 0;
        private String genresCode;
        private boolean isFinished;
        private boolean isRecentlyLearn;
        private String lessonInfoId;
        private String lessonInfoImageUrl;
        private String lessonInfoName;
        /**
         * Progress is finished count over total count, for example 3 of 12. Nothing here keeps the
         * finish count at or below the total, and a ratio needs a total above 0.
         */
        private int lessonProcessFinishCount;
        private int lessonProcessTotalCount;
        private String songAuthor;

        public final String getGenresCode() {
            return this.genresCode;
        }

        public final String getLessonInfoId() {
            return this.lessonInfoId;
        }

        public final String getLessonInfoImageUrl() {
            return this.lessonInfoImageUrl;
        }

        public final String getLessonInfoName() {
            return this.lessonInfoName;
        }

        public final int getLessonProcessFinishCount() {
            return this.lessonProcessFinishCount;
        }

        public final int getLessonProcessTotalCount() {
            return this.lessonProcessTotalCount;
        }

        public final String getSongAuthor() {
            return this.songAuthor;
        }

        public final boolean isFinished() {
            return this.isFinished;
        }

        public final boolean isRecentlyLearn() {
            return this.isRecentlyLearn;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
