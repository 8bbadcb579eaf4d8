/*
 * Response wrapper that adds a weekly learning-goal payload to the shared BaseResult status
 * fields. Callers read rc and msg from the base class and the goal figures from getData, which has
 * no setter here.
 */
package com.garlavio.data;

public final class AchievementWeeklyGoalResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    /**
     * Plain mutable holder. achieveLearnDayCount and goalLearnDayCount are unbounded ints and the
     * two flags default to false, so an empty Data reads as zero days, no goal set and not
     * achieved today.
     */
    public static final class Data {
        public static final int $stable = 8;
        private int achieveLearnDayCount;
        private boolean currentDayAchieve;
        private int goalLearnDayCount;
        private boolean learnGoalSet;

        public final int getAchieveLearnDayCount() {
            return this.achieveLearnDayCount;
        }

        public final boolean getCurrentDayAchieve() {
            return this.currentDayAchieve;
        }

        public final int getGoalLearnDayCount() {
            return this.goalLearnDayCount;
        }

        public final boolean getLearnGoalSet() {
            return this.learnGoalSet;
        }

        public final void setAchieveLearnDayCount(int achieveLearnDayCount) {
            this.achieveLearnDayCount = achieveLearnDayCount;
        }

        public final void setCurrentDayAchieve(boolean currentDayAchieve) {
            this.currentDayAchieve = currentDayAchieve;
        }

        public final void setGoalLearnDayCount(int goalLearnDayCount) {
            this.goalLearnDayCount = goalLearnDayCount;
        }

        public final void setLearnGoalSet(boolean learnGoalSet) {
            this.learnGoalSet = learnGoalSet;
        }
    }
}
