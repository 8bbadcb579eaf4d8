/*
 * Response wrapper on BaseResult whose nested Data holds a list of Fretboard entries; with no
 * setters, data and list stay null unless filled from outside.
 */
package com.garlavio.data;

import java.util.List;

public final class FretboardListResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public static final class Data {

        public static final int $stable = 8;

        private List<Fretboard> list;

        public final List<Fretboard> getList() {
            return list;
        }
    }

    public final Data getData() {
        return data;
    }
}
