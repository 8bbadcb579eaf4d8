/*
 * Wraps a list of InstrumentOption as data.list; in this file Data means the nested class, not the
 * top-level Data that holds Comment items.
 */
package com.garlavio.data;

import java.util.List;

public final class DeviceModeListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<InstrumentOption> list;

        public final List<InstrumentOption> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
