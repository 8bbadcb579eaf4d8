/*
 * Wraps a response whose data holds a list of SongTrack items; nothing here assigns data or list,
 * so both read as null unless filled from outside.
 */
package com.garlavio.data;

import java.util.List;

public final class TracksResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<SongTrack> list;

        public final List<SongTrack> getList() {
            return this.list;
        }
    }
}
