/*
 * Holds a learning goal, reminder settings and achievement figures as a mutable model with a
 * getter and setter for each of its twelve fields. Defaults come only through the mask
 * constructor, which the no-arg constructor uses; the twelve-argument constructor stores values
 * exactly as given. isReminderStatusOn is the one derived value: it turns the reminderStatus
 * string into an on or off answer.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LearnGoalInfo {
    public static final int $stable = 8;
    private boolean userGoalSet;
    private String learnGoalId;
    /**
     * Defaults to 7 through the mask constructor; like the other counts it has no range check
     * here.
     */
    private int goalWeeklyLearnDayCount;
    private int goalDailyLearnMinCount;
    private boolean userReminderSet;
    private String learnReminderId;
    private List<String> reminderWeeklyDays;
    /**
     * The mask constructor defaults this to "10:00"; its format is not checked anywhere here.
     */
    private String reminderReminderTime;
    private String reminderStatus;
    private String achievementSituation;
    private int achievementGoalDayCount;
    private int achievementAchieveDayCount;

    public LearnGoalInfo() {
        // Mask 4095 sets all twelve bits, so the instance gets every default in field order:
        // false, null, 7, 30, false, null, an empty list, "10:00", null, null, 0 and 0.
        this(false, null, 0, 0, false, null, null, null, null, null, 0, 0, 4095, null);
    }

    /**
     * Stores each argument as given with no checks; passing null for reminderWeeklyDays here
     * leaves it null, unlike the mask constructor's empty list.
     */
    public LearnGoalInfo(boolean userGoalSet, String learnGoalId, int goalWeeklyLearnDayCount, int goalDailyLearnMinCount, boolean userReminderSet, String learnReminderId, List<String> reminderWeeklyDays, String reminderReminderTime, String reminderStatus, String achievementSituation, int achievementGoalDayCount, int achievementAchieveDayCount) {
        this.userGoalSet = userGoalSet;
        this.learnGoalId = learnGoalId;
        this.goalWeeklyLearnDayCount = goalWeeklyLearnDayCount;
        this.goalDailyLearnMinCount = goalDailyLearnMinCount;
        this.userReminderSet = userReminderSet;
        this.learnReminderId = learnReminderId;
        this.reminderWeeklyDays = reminderWeeklyDays;
        this.reminderReminderTime = reminderReminderTime;
        this.reminderStatus = reminderStatus;
        this.achievementSituation = achievementSituation;
        this.achievementGoalDayCount = achievementGoalDayCount;
        this.achievementAchieveDayCount = achievementAchieveDayCount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public LearnGoalInfo(boolean userGoalSet, String learnGoalId, int goalWeeklyLearnDayCount, int goalDailyLearnMinCount, boolean userReminderSet, String learnReminderId, List reminderWeeklyDays, String reminderReminderTime, String reminderStatus, String achievementSituation, int achievementGoalDayCount, int achievementAchieveDayCount, int mask, DefaultConstructorMarker marker) {
        // A fresh ArrayList is built on each call, so defaulted instances never share one list.
        // Bit 512 is tested the opposite way, with == 0 keeping the argument, which selects the
        // same value as the != 0 form used for the other bits.
        this((mask & 1) != 0 ? false : userGoalSet, (mask & 2) != 0 ? null : learnGoalId, (mask & 4) != 0 ? 7 : goalWeeklyLearnDayCount, (mask & 8) != 0 ? 30 : goalDailyLearnMinCount, (mask & 16) != 0 ? false : userReminderSet, (mask & 32) != 0 ? null : learnReminderId, (mask & 64) != 0 ? new ArrayList() : reminderWeeklyDays, (mask & 128) != 0 ? "10:00" : reminderReminderTime, (mask & 256) != 0 ? null : reminderStatus, (mask & 512) == 0 ? achievementSituation : null, (mask & 1024) != 0 ? 0 : achievementGoalDayCount, (mask & 2048) != 0 ? 0 : achievementAchieveDayCount);
    }

    public final int getAchievementAchieveDayCount() {
        return this.achievementAchieveDayCount;
    }

    public final int getAchievementGoalDayCount() {
        return this.achievementGoalDayCount;
    }

    public final String getAchievementSituation() {
        return this.achievementSituation;
    }

    public final int getGoalDailyLearnMinCount() {
        return this.goalDailyLearnMinCount;
    }

    public final int getGoalWeeklyLearnDayCount() {
        return this.goalWeeklyLearnDayCount;
    }

    public final String getLearnGoalId() {
        return this.learnGoalId;
    }

    public final String getLearnReminderId() {
        return this.learnReminderId;
    }

    public final String getReminderReminderTime() {
        return this.reminderReminderTime;
    }

    public final String getReminderStatus() {
        return this.reminderStatus;
    }

    public final List<String> getReminderWeeklyDays() {
        return this.reminderWeeklyDays;
    }

    public final boolean getUserGoalSet() {
        return this.userGoalSet;
    }

    public final boolean getUserReminderSet() {
        return this.userReminderSet;
    }

    /**
     * Treats the reminder as on unless the status equals OFF ignoring case: "off" or "Off" gives
     * false, while "ON", null or any other text gives true.
     */
    public final boolean isReminderStatusOn() {
        String status = this.reminderStatus;
        // Upper-casing with Locale.ROOT keeps the comparison independent of the device locale; a
        // null status stays null instead of throwing.
        String upperStatus = status != null ? status.toUpperCase(Locale.ROOT) : null;
        // Intrinsics.areEqual handles null, so a null status compares unequal to OFF and the
        // method returns true.
        return !Intrinsics.areEqual(upperStatus, "OFF");
    }

    public final void setAchievementAchieveDayCount(int achievementAchieveDayCount) {
        this.achievementAchieveDayCount = achievementAchieveDayCount;
    }

    public final void setAchievementGoalDayCount(int achievementGoalDayCount) {
        this.achievementGoalDayCount = achievementGoalDayCount;
    }

    public final void setAchievementSituation(String achievementSituation) {
        this.achievementSituation = achievementSituation;
    }

    public final void setGoalDailyLearnMinCount(int goalDailyLearnMinCount) {
        this.goalDailyLearnMinCount = goalDailyLearnMinCount;
    }

    public final void setGoalWeeklyLearnDayCount(int goalWeeklyLearnDayCount) {
        this.goalWeeklyLearnDayCount = goalWeeklyLearnDayCount;
    }

    public final void setLearnGoalId(String learnGoalId) {
        this.learnGoalId = learnGoalId;
    }

    public final void setLearnReminderId(String learnReminderId) {
        this.learnReminderId = learnReminderId;
    }

    public final void setReminderReminderTime(String reminderReminderTime) {
        this.reminderReminderTime = reminderReminderTime;
    }

    public final void setReminderStatus(String reminderStatus) {
        this.reminderStatus = reminderStatus;
    }

    public final void setReminderWeeklyDays(List<String> reminderWeeklyDays) {
        this.reminderWeeklyDays = reminderWeeklyDays;
    }

    public final void setUserGoalSet(boolean userGoalSet) {
        this.userGoalSet = userGoalSet;
    }

    public final void setUserReminderSet(boolean userReminderSet) {
        this.userReminderSet = userReminderSet;
    }
}
