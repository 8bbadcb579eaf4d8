/*
 * Wraps a response listing scores: BaseResult plus a Data block whose Score list, like data
 * itself, may be null and has no setter.
 */
package com.garlavio.data;

import java.util.List;

public final class ScoresResult extends BaseResult {

    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<Score> list;

        public final List<Score> getList() {
            return list;
        }
    }
}
