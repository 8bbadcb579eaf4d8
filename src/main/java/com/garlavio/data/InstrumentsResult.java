/*
 * Response model on top of BaseResult whose nested Data carries an ArrayList of Instrument. data
 * is null until setData is called, and Data.list, with no setter here, can be null too, so callers
 * check both.
 */
package com.garlavio.data;

import java.util.ArrayList;

public final class InstrumentsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {

        public static final int $stable = 8;
        private ArrayList<Instrument> list;

        public final ArrayList<Instrument> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
