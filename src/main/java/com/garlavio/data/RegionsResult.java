/*
 * Result type whose data wraps a list of Region entries, exposed only through getters.
 */
package com.garlavio.data;

import java.util.List;

public final class RegionsResult extends BaseResult {

    private Data data;
    public static final int $stable = 8;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        private List<Region> list;
        public static final int $stable = 8;

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List<Region> getList() {
            return this.list;
        }
    }
}
