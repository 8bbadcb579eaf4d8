/*
 * Wraps a weekly learning-progress response. Data holds today's count, the goal count, pointers to
 * the latest progress and lesson entries, and a list of LearnRecord days. Every field is only read
 * here. This class computes neither goal completion nor which day is today; LearnRecord carries
 * both as stored flags.
 */
package com.garlavio.data;

import java.util.List;

public final class WeekLearnProgressResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        /**
         * This count and goalLearnMinCount are kept side by side and never compared in this class.
         */
        private int todayLearnMinCount;
        private int goalLearnMinCount;
        private String latestProgressType;
        private String latestProgressName;
        private String latestLessonInfoId;
        private String latestLessonProcessId;
        private String latestLessonSectionId;
        /**
         * Null if the response had no list; entries keep the order in which they were supplied.
         */
        private List<LearnRecord> list;

        public final int getTodayLearnMinCount() {
            return this.todayLearnMinCount;
        }

        public final int getGoalLearnMinCount() {
            return this.goalLearnMinCount;
        }

        public final String getLatestProgressType() {
            return this.latestProgressType;
        }

        public final String getLatestProgressName() {
            return this.latestProgressName;
        }

        public final String getLatestLessonInfoId() {
            return this.latestLessonInfoId;
        }

        public final String getLatestLessonProcessId() {
            return this.latestLessonProcessId;
        }

        public final String getLatestLessonSectionId() {
            return this.latestLessonSectionId;
        }

        public final List<LearnRecord> getList() {
            return this.list;
        }
    }

    public static final class LearnRecord {
        public static final int $stable = 0;
        /**
         * A long, unlike the int day fields, so it can hold values beyond int range.
         */
        private long learnTime;
        private int weekDay;
        private int monthDay;
        /**
         * Taken as stored; nothing here compares it with the current date.
         */
        private boolean isToday;
        private boolean isCompleteGoal;

        public final long getLearnTime() {
            return this.learnTime;
        }

        public final int getWeekDay() {
            return this.weekDay;
        }

        public final int getMonthDay() {
            return this.monthDay;
        }

        public final boolean isToday() {
            return this.isToday;
        }

        public final boolean isCompleteGoal() {
            return this.isCompleteGoal;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
