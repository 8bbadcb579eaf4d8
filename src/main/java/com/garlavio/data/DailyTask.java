/*
 * Mutable record for one daily task entry: counters, ids, a status string, a config type and two
 * long timestamps, each read and written through a getter and setter pair that holds no logic.
 * Instances come from the full-argument constructor, or from the no-arg and mask constructors,
 * which fill defaults before delegating to it. Some fields are primitive and always hold a value,
 * while others are boxed Long or Integer and may be null, so callers must check before unboxing.
 * The class does not override equals or hashCode, so two tasks compare by reference only.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DailyTask {
    public static final int $stable = 8;
    /**
     * Boxed Long and Integer fields can hold null, unlike the int and long fields, which default
     * to 0.
     */
    private Long branchLessonProcessId;
    private Integer branchPracticeCount;
    private Integer scoreProcessCount;
    private Integer chordProcessCount;
    /**
     * The timestamps are plain longs; the mask defaults set them to 0, and nothing here checks
     * their order or sign.
     */
    private long finishTime;
    private String userTaskId;
    private String configType;
    private int taskPracticeChallengeCount;
    private int targetCount;
    private int songCount;
    private String contestId;
    private String finishStatus;
    private long generationTime;
    private Long taskLessonProcessId;
    private String configId;
    private int currentCount;
    private String taskName;
    private int contestCount;
    private Long songId;

    public DailyTask() {
        // The mask 524287 has all 19 low bits set, one per parameter, so every field gets its
        // default. References become null except chordProcessCount, scoreProcessCount and
        // branchPracticeCount, which become Integer 0, and primitives become 0.
        this(null, 0, null, 0, null, null, 0, null, null, 0, 0, 0, null, null, 0, null, null, null, null, 524287, null);
    }

    /**
     * Stores each argument as given, with no checks; null is accepted for every boxed and String
     * parameter.
     */
    public DailyTask(Long songId, int contestCount, String taskName, int currentCount, String configId, Long taskLessonProcessId, long generationTime, String finishStatus, String contestId, int songCount, int targetCount, int taskPracticeChallengeCount, String configType, String userTaskId, long finishTime, Integer chordProcessCount, Integer scoreProcessCount, Long branchLessonProcessId, Integer branchPracticeCount) {
        this.songId = songId;
        this.contestCount = contestCount;
        this.taskName = taskName;
        this.currentCount = currentCount;
        this.configId = configId;
        this.taskLessonProcessId = taskLessonProcessId;
        this.generationTime = generationTime;
        this.finishStatus = finishStatus;
        this.contestId = contestId;
        this.songCount = songCount;
        this.targetCount = targetCount;
        this.taskPracticeChallengeCount = taskPracticeChallengeCount;
        this.configType = configType;
        this.userTaskId = userTaskId;
        this.finishTime = finishTime;
        this.chordProcessCount = chordProcessCount;
        this.scoreProcessCount = scoreProcessCount;
        this.branchLessonProcessId = branchLessonProcessId;
        this.branchPracticeCount = branchPracticeCount;
    }

    /**
     * May return null, even on a default-built task, since its mask default is null rather than 0.
     */
    public final Long getBranchLessonProcessId() {
        return this.branchLessonProcessId;
    }

    public final Integer getBranchPracticeCount() {
        return this.branchPracticeCount;
    }

    /**
     * Returns Integer 0 on a no-arg instance, but null if null was passed to the constructor or
     * setter; unboxing a null here throws NullPointerException.
     */
    public final Integer getChordProcessCount() {
        return this.chordProcessCount;
    }

    public final String getConfigId() {
        return this.configId;
    }

    public final String getConfigType() {
        return this.configType;
    }

    public final int getContestCount() {
        return this.contestCount;
    }

    public final String getContestId() {
        return this.contestId;
    }

    public final int getCurrentCount() {
        return this.currentCount;
    }

    public final String getFinishStatus() {
        return this.finishStatus;
    }

    public final long getFinishTime() {
        return this.finishTime;
    }

    public final long getGenerationTime() {
        return this.generationTime;
    }

    public final Integer getScoreProcessCount() {
        return this.scoreProcessCount;
    }

    public final int getSongCount() {
        return this.songCount;
    }

    /**
     * May return null; unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public final Long getSongId() {
        return this.songId;
    }

    public final int getTargetCount() {
        return this.targetCount;
    }

    /**
     * May return null on a default-built task, since its mask default is null.
     */
    public final Long getTaskLessonProcessId() {
        return this.taskLessonProcessId;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final int getTaskPracticeChallengeCount() {
        return this.taskPracticeChallengeCount;
    }

    public final String getUserTaskId() {
        return this.userTaskId;
    }

    public final void setBranchLessonProcessId(Long branchLessonProcessId) {
        this.branchLessonProcessId = branchLessonProcessId;
    }

    public final void setBranchPracticeCount(Integer branchPracticeCount) {
        this.branchPracticeCount = branchPracticeCount;
    }

    public final void setChordProcessCount(Integer chordProcessCount) {
        this.chordProcessCount = chordProcessCount;
    }

    public final void setConfigId(String configId) {
        this.configId = configId;
    }

    public final void setConfigType(String configType) {
        this.configType = configType;
    }

    public final void setContestCount(int contestCount) {
        this.contestCount = contestCount;
    }

    public final void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public final void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public final void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    public final void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public final void setGenerationTime(long generationTime) {
        this.generationTime = generationTime;
    }

    /**
     * Passing null here replaces the 0 default, so later reads of getScoreProcessCount return
     * null.
     */
    public final void setScoreProcessCount(Integer scoreProcessCount) {
        this.scoreProcessCount = scoreProcessCount;
    }

    public final void setSongCount(int songCount) {
        this.songCount = songCount;
    }

    public final void setSongId(Long songId) {
        this.songId = songId;
    }

    public final void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public final void setTaskLessonProcessId(Long taskLessonProcessId) {
        this.taskLessonProcessId = taskLessonProcessId;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final void setTaskPracticeChallengeCount(int taskPracticeChallengeCount) {
        this.taskPracticeChallengeCount = taskPracticeChallengeCount;
    }

    public final void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public DailyTask(Long songId, int contestCount, String taskName, int currentCount, String configId, Long taskLessonProcessId, long generationTime, String finishStatus, String contestId, int songCount, int targetCount, int taskPracticeChallengeCount, String configType, String userTaskId, long finishTime, Integer chordProcessCount, Integer scoreProcessCount, Long branchLessonProcessId, Integer branchPracticeCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Some tests are written the other way round, such as (mask & 256) == 0 ? contestId :
        // null, but they mean the same thing: a set bit picks the default. Example: mask 33024
        // (256 + 32768) gives contestId null and chordProcessCount Integer 0, and every other
        // argument passes through.
        this((mask & 1) != 0 ? null : songId, (mask & 2) != 0 ? 0 : contestCount, (mask & 4) != 0 ? null : taskName, (mask & 8) != 0 ? 0 : currentCount, (mask & 16) != 0 ? null : configId, (mask & 32) != 0 ? null : taskLessonProcessId, (mask & 64) != 0 ? 0 : generationTime, (mask & 128) != 0 ? null : finishStatus, (mask & 256) == 0 ? contestId : null, (mask & 512) != 0 ? 0 : songCount, (mask & 1024) != 0 ? 0 : targetCount, (mask & 2048) == 0 ? taskPracticeChallengeCount : 0, (mask & 4096) != 0 ? null : configType, (mask & 8192) == 0 ? userTaskId : null, (mask & 16384) != 0 ? 0 : finishTime, (32768 & mask) != 0 ? Integer.valueOf(0) : chordProcessCount, (65536 & mask) != 0 ? Integer.valueOf(0) : scoreProcessCount, (mask & 131072) != 0 ? null : branchLessonProcessId, (mask & 262144) != 0 ? Integer.valueOf(0) : branchPracticeCount);
    }
}
