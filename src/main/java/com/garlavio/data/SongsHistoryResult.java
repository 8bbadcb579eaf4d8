/*
 * Wraps a list of Song entries under data.list alongside what BaseResult holds; nothing here
 * assigns either field, so both getters may return null.
 */
package com.garlavio.data;

import java.util.List;

public final class SongsHistoryResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<Song> list;

        public final List<Song> getList() {
            return this.list;
        }
    }
}
