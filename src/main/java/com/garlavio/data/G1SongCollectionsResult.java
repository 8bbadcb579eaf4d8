package com.garlavio.data;

import java.util.List;

/**
 * A page of song collections under data.list; both data and its list may be null.
 */
public final class G1SongCollectionsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<G1SongCollection> list;

        public final List<G1SongCollection> getList() {
            return this.list;
        }
    }
}
