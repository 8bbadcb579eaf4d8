/*
 * Response wrapper on top of BaseResult, whose data holds a nullable list of G1TimbreRes records
 * and the resource type string for that list.
 */
package com.garlavio.data;

import java.util.List;

public final class G1TimbreResListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    /**
     * Unlike most nested data holders in this package, this one has setters, so callers can fill
     * or replace its list and type.
     */
    public final static class Data {
        public static final int $stable = 8;
        private List<G1TimbreRes> list;

        private String resType;

        public final List<G1TimbreRes> getList() {
            return this.list;
        }

        public final String getResType() {
            return this.resType;
        }

        public final void setList(List<G1TimbreRes> list) {
            this.list = list;
        }

        public final void setResType(String resType) {
            this.resType = resType;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
