/*
 * Response wrapper whose data carries a nullable list of GMData entries, readable only through
 * getters.
 */
package com.garlavio.data;

import java.util.List;

public final class GMListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final static class Data {
        public static final int $stable = 8;
        private List<GMData> list;

        public final List<GMData> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
