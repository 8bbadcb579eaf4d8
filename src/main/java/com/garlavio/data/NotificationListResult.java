/*
 * Wraps a list of NotificationMsg items in a nested Data object on top of BaseResult; both the
 * Data and its list can be null until they are set.
 */
package com.garlavio.data;

import java.util.List;

public final class NotificationListResult extends BaseResult {
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        private List<NotificationMsg> list;

        public final List<NotificationMsg> getList() {
            return list;
        }

        public final void setList(List<NotificationMsg> list) {
            this.list = list;
        }
    }
}
