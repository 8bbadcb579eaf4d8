/*
 * Result extending BaseResult whose nested Data payload carries a list of Chord2 entries, both
 * levels reachable only through getters.
 */
package com.garlavio.data;

import java.util.List;

public final class ChordsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<Chord2> list;

        public final List<Chord2> getList() {
            return list;
        }
    }
}
