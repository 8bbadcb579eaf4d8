/*
 * BaseResult response whose nested Data holds a list of Instructor records; setData replaces the
 * wrapper, but the list has only a getter.
 */
package com.garlavio.data;

import java.util.List;

public final class InstructorsResult extends BaseResult {
    private Data data;

    public static final int $stable = 8;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        private List<Instructor> list;

        public static final int $stable = 8;

        public final List<Instructor> getList() {
            return list;
        }
    }
}
