/*
 * Response whose Data payload holds a list of SongContest entries; getData and getList return null
 * when nothing was filled in.
 */
package com.garlavio.data;

import java.util.List;

public final class ContestListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<SongContest> list;

        public final List<SongContest> getList() {
            return this.list;
        }
    }
}
