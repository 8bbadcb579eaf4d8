package com.garlavio.data;

import java.util.List;

/**
 * Models a skill-list response: BaseResult plus a Data block holding a list of Skill entries, each
 * with a lesson id, name, image URL, finished and total counts and a finished flag.
 */
public final class SkillListResult extends BaseResult {

    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {

        public static final int $stable = 8;
        private List<Skill> list;

        public final List<Skill> getList() {
            return list;
        }
    }

    public static final class Skill {
        public static final int $stable = 0;
        private String lessonInfoId;
        private String lessonInfoImageUrl;
        private String lessonInfoName;
        /**
         * The counts are primitive ints, so an absent value reads as 0 rather than null.
         */
        private int lessonProcessFinishCount;
        private int lessonProcessTotalCount;
        /**
         * isFinished is stored on its own and is not computed here from the finished and total
         * counts, so callers should read it directly instead of comparing the counts.
         */
        private boolean isFinished;

        public final String getLessonInfoId() {
            return lessonInfoId;
        }

        public final String getLessonInfoImageUrl() {
            return lessonInfoImageUrl;
        }

        public final String getLessonInfoName() {
            return lessonInfoName;
        }

        public final int getLessonProcessFinishCount() {
            return lessonProcessFinishCount;
        }

        public final int getLessonProcessTotalCount() {
            return lessonProcessTotalCount;
        }

        public final boolean isFinished() {
            return isFinished;
        }
    }
}
