/*
 * Holds one course's progress entry as a plain mutable object with a getter and setter for each
 * field: ids, titles, lesson type, a sublist of CourseVideo, two learned-percentage values and a
 * showAll flag. Unlike CourseDetail it is not Parcelable, and it keeps its numbers and flag as
 * boxed types.
 */
package com.garlavio.data;

import java.util.List;

import qw.MusicKeys;

public final class CourseProgress {
    public static final int $stable = 8;
    private String courseId;
    private String courseTitle;
    private String instrumentName;
    private String lessonType;
    private List<CourseVideo> subList;
    private Integer learnedPercetage;
    private Integer courseLearnedPercentage;
    private Boolean showAll;

    /**
     * Starts both percentages at 0 and showAll at false, while every String and subList start
     * null. The setters accept null for the boxed fields, so the getters can later return null,
     * and unboxing them without a check throws NullPointerException.
     */
    public CourseProgress() {
        this.learnedPercetage = 0;
        this.courseLearnedPercentage = 0;
        this.showAll = false;
    }

    // Holder for the annotations of the learnedPercetage property.
    @MusicKeys
    public static void getLearnedPercetage$annotations() {}

    public final String getCourseId() {
        return this.courseId;
    }

    public final Integer getCourseLearnedPercentage() {
        return this.courseLearnedPercentage;
    }

    public final String getCourseTitle() {
        return this.courseTitle;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final Integer getLearnedPercetage() {
        return this.learnedPercetage;
    }

    public final String getLessonType() {
        return this.lessonType;
    }

    public final Boolean getShowAll() {
        return this.showAll;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it alter this object.
     */
    public final java.util.List<CourseVideo> getSubList() {
        return this.subList;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public final void setCourseLearnedPercentage(Integer courseLearnedPercentage) {
        this.courseLearnedPercentage = courseLearnedPercentage;
    }

    public final void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setLearnedPercetage(Integer learnedPercetage) {
        this.learnedPercetage = learnedPercetage;
    }

    public final void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public final void setShowAll(Boolean showAll) {
        this.showAll = showAll;
    }

    public final void setSubList(java.util.List<CourseVideo> subList) {
        this.subList = subList;
    }
}
