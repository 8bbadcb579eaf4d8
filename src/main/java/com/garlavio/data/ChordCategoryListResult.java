/*
 * Extends BaseResult with a data payload holding two lists of category names, first and second
 * level. Either the payload or its lists may be null.
 */
package com.garlavio.data;

import java.util.List;

public final class ChordCategoryListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    /**
     * The two lists are independent, and the shown code does not link any first-level entry to its
     * second-level entries.
     */
    public static final class Data {
        public static final int $stable = 8;
        private List<String> firstCategoryList;
        private List<String> secondCategoryList;

        public final List<String> getFirstCategoryList() {
            return this.firstCategoryList;
        }

        public final List<String> getSecondCategoryList() {
            return this.secondCategoryList;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
