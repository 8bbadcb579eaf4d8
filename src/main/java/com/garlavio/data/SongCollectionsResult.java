/*
 * A result whose data holds a list of SongCollection entries. getData and the nested Data list
 * both stay null until set, so callers must check both levels before using the list.
 */
package com.garlavio.data;

import java.util.List;

public final class SongCollectionsResult extends BaseResult {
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
        private List<SongCollection> list;

        public final List<SongCollection> getList() {
            return this.list;
        }

        public final void setList(List<SongCollection> list) {
            this.list = list;
        }
    }
}
