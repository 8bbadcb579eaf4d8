package com.garlavio.data;

import java.util.List;

/**
 * Response wrapper holding a list of ObneLio entries under data.list.
 */
public final class ObneLioListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<? extends ObneLio> list;

        @SuppressWarnings("unchecked")
        public final List<ObneLio> getList() {
            // Unchecked cast to the wider element type; the cast list should be treated as
            // read-only, since adding a different ObneLio subtype could break a list built for a
            // narrower type.
            return (List<ObneLio>) this.list;
        }

        public final void setList(List<? extends ObneLio> list) {
            this.list = list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
