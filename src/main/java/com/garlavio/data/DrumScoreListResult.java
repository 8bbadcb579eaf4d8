package com.garlavio.data;

import java.util.List;

/**
 * A page of drum scores under data.list; both data and its list may be null.
 */
public final class DrumScoreListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<Score> list;

        public final List<Score> getList() {
            return this.list;
        }
    }
}
