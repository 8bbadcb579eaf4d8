/*
 * Response wrapper on BaseResult whose nested Data holds a list of G1EQ; unlike the other wrappers
 * here, both the Data and its list have setters, so callers can build or replace them directly.
 */
package com.garlavio.data;

import com.garlavio.g1.data.G1EQ;

import java.util.List;

public final class G1EQListResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<G1EQ> list;

        public final List<G1EQ> getList() {
            return this.list;
        }

        public final void setList(List<G1EQ> list) {
            this.list = list;
        }
    }
}
