/*
 * Wraps a result whose data object holds a list of CourseProgress entries; neither field has a
 * setter, so both stay null unless filled from outside.
 */
package com.garlavio.data;

import java.util.List;

public final class CourseProgressResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<CourseProgress> list;

        public final List<CourseProgress> getList() {
            return this.list;
        }
    }
}
