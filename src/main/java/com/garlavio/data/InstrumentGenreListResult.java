/*
 * BaseResult response whose nested Data holds a list of InstrumentGenres; neither data nor the
 * list has a setter here.
 */
package com.garlavio.data;

import java.util.List;

public final class InstrumentGenreListResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<InstrumentGenres> instList;

        public final List<InstrumentGenres> getInstList() {
            return this.instList;
        }
    }
}
