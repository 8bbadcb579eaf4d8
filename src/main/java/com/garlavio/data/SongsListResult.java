/*
 * Carries a list of Song entries under data.list on top of BaseResult; no code here fills data or
 * list, so callers may see null.
 */
package com.garlavio.data;

import java.util.List;

public final class SongsListResult extends BaseResult {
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
