/*
 * BaseResult response whose data wraps a list of Effector records, exposed only through getters.
 */
package com.garlavio.data;

import java.util.List;

public final class EffectorsResult extends BaseResult {

    private Data data;

    public static final class Data {

        private List<Effector> list;

        public final List<Effector> getList() {
            return list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
