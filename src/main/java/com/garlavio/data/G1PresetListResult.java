package com.garlavio.data;

import java.util.List;

/**
 * A page of G1 presets under data.list; both data and its list may be null.
 */
public final class G1PresetListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<G1PresetWrapper> list;

        public final List<G1PresetWrapper> getList() {
            return this.list;
        }
    }
}
