/*
 * Same wrapper shape as CourseProgressResult, but its data list holds CourseRecommend groups; data
 * and list have no setters and start null.
 */
package com.garlavio.data;

import java.util.List;

public final class CourseRecommendResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<CourseRecommend> list;

        public final List<CourseRecommend> getList() {
            return this.list;
        }
    }
}
