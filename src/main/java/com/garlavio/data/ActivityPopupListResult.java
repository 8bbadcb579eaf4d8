/*
 * Response wrapper whose Data holds a List of ActivityPopup. The list can be replaced through
 * setList, while the outer data has only a getter.
 */
package com.garlavio.data;

import java.util.List;

public final class ActivityPopupListResult extends com.garlavio.data.BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        /**
         * May be null; no default list is created.
         */
        private List<ActivityPopup> list;

        public final List<ActivityPopup> getList() {
            return this.list;
        }

        public final void setList(List<ActivityPopup> list) {
            this.list = list;
        }
    }
}
