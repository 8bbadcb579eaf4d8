/*
 * Carries a monthly learning response on top of BaseResult. Data holds the goal and reminder
 * settings plus a list of LearnRecord entries. These classes declare only getters and never assign
 * their fields, so a fresh instance reports null, 0 or false until the fields are filled from
 * outside.
 */
package com.garlavio.data;

import java.util.List;

public final class MonthLearnResult extends BaseResult {
    private Data data;

    public final Data getData() { return data; }

    /**
     * The reminder time, status and weekly days are kept as raw strings, with no parsing or
     * validation here.
     */
    public static final class Data {
        private String goalId;
        private int goalMinCount;
        private List<LearnRecord> learnRecordList;
        private String reminderId;
        private String reminderRemindTime;
        private String reminderStatus;
        private String reminderWeeklyDays;

        public final List<LearnRecord> getLearnRecordList() { return learnRecordList; }

        public final String getGoalId() { return goalId; }

        public final int getGoalMinCount() { return goalMinCount; }

        public final String getReminderId() { return reminderId; }

        public final String getReminderRemindTime() { return reminderRemindTime; }

        public final String getReminderStatus() { return reminderStatus; }

        public final String getReminderWeeklyDays() { return reminderWeeklyDays; }
    }

    /**
     * Each record keeps its day numbers, minute counts and long learnTime exactly as received. No
     * field is derived from or checked against another; for example, isCompleteGoal is not
     * computed from learnMinCount.
     */
    public static final class LearnRecord {

        private boolean isCompleteGoal;
        private boolean isToday;

        private int monthDay;
        private int weekDay;
        private int learnMinCount;
        private int learnGoalMinCount;
        private int pastSectionCount;
        private int playSongCount;
        private long learnTime;

        private String learnGoalId;

        public final boolean isCompleteGoal() { return isCompleteGoal; }

        public final boolean isToday() { return isToday; }

        public final int getMonthDay() { return monthDay; }

        public final int getWeekDay() { return weekDay; }

        public final int getLearnMinCount() { return learnMinCount; }

        public final int getLearnGoalMinCount() { return learnGoalMinCount; }

        public final int getPastSectionCount() { return pastSectionCount; }

        public final int getPlaySongCount() { return playSongCount; }

        public final long getLearnTime() { return learnTime; }

        public final String getLearnGoalId() { return learnGoalId; }
    }
}
