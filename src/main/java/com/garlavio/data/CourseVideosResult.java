/*
 * Carries one CourseDetail as data; only a getter exists here, no setter.
 */
package com.garlavio.data;

public final class CourseVideosResult extends BaseResult {
    public static final int $stable = 8;
    private CourseDetail data;

    public final CourseDetail getData() {
        return this.data;
    }
}
