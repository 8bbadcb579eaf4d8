/*
 * Carries a list of Tab objects under data.list on top of BaseResult; nothing here assigns data or
 * list, so both may be null.
 */
package com.garlavio.data;

import java.util.List;

public final class TabsResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<Tab> list;

        public final List<Tab> getList() {
            return this.list;
        }
    }
}
