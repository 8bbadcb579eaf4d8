/*
 * Carries one VideoDetail as data, with a getter and setter; getData returns null until it is set.
 */
package com.garlavio.data;

public final class CourseVideoDetailResult extends BaseResult {
    public static final int $stable = 8;
    private VideoDetail data;

    public final VideoDetail getData() {
        return this.data;
    }

    public final void setData(VideoDetail data) {
        this.data = data;
    }
}
