/*
 * Wraps a list of DailyTask as data.list; getData and getList both return null when their field
 * was never set.
 */
package com.garlavio.data;

import java.util.List;

public final class DailyTaskResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<DailyTask> list;

        public final List<DailyTask> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
