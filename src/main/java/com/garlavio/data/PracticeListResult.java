/*
 * Response type whose Data holds a list of BasicPractice items, reached through getData then
 * getList, either of which may return null.
 */
package com.garlavio.data;

import java.util.List;

public final class PracticeListResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<BasicPractice> list;

        public final List<BasicPractice> getList() {
            return this.list;
        }
    }
}
