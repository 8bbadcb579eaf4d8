package com.garlavio.data;

import java.util.List;

/**
 * A page of G1 sheet songs under data.list; both data and its list may be null.
 */
public final class G1SongsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<G1Song> list;

        public final List<G1Song> getList() {
            return this.list;
        }
    }
}
