/*
 * Groups recommended CourseDetail objects under one instrument id and name, as a mutable holder.
 */
package com.garlavio.data;

import java.util.List;

public final class CourseRecommend {
    public static final int $stable = 8;
    private List<? extends CourseDetail> courseList;
    private String instrumentId;
    private String instrumentName;

    /**
     * The unchecked cast only changes the static type, so the same list object set through
     * setCourseList is returned, and null stays null.
     */
    public final List<CourseDetail> getCourseList() {
        return (List<CourseDetail>) courseList;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final void setCourseList(List<? extends CourseDetail> courseList) {
        this.courseList = courseList;
    }

    public final void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }
}
