/*
 * Mutable holder that adds an introduction text, a lesson type string and a list of CourseVideo
 * entries to what Course inherits from CourseDetail. Each added field starts null and changes only
 * through its setter.
 */
package com.garlavio.data;

import java.util.List;

public final class Course extends CourseDetail {
    public static final int $stable = 8;
    private String courseIntro;
    private String lessonType;
    private List<CourseVideo> list;

    public final String getCourseIntro() {
        return courseIntro;
    }

    public final String getLessonType() {
        return lessonType;
    }

    public final List<CourseVideo> getList() {
        return list;
    }

    public final void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public final void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public final void setList(List<CourseVideo> list) {
        this.list = list;
    }

    public Course() {
        super();
    }
}
