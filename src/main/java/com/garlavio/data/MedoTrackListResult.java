/*
 * Wraps a response that holds SongTrack entries inside a nested Data object, which stores them as
 * List<? extends SongTrack>.
 */
package com.garlavio.data;

import java.util.List;

public final class MedoTrackListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<? extends SongTrack> list;

        /**
         * Returns the same stored list through an unchecked cast, with no copy, so adding to the
         * returned list writes into the stored one.
         */
        public final List<SongTrack> getList() {
            return (List<SongTrack>) this.list;
        }

        public final void setList(List<? extends SongTrack> list) {
            this.list = list;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
