/*
 * A result whose data wraps a list of Song entries. Both data and its list have only getters here
 * and are null until assigned.
 */
package com.garlavio.data;

import java.util.List;

public final class SongsFeaturedResult extends BaseResult {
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
