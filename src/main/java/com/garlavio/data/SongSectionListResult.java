/*
 * A result whose data groups a list of SongSection entries with a section total and a song name.
 * All three start empty (null or 0) until they are set.
 */
package com.garlavio.data;

import java.util.List;

public final class SongSectionListResult extends BaseResult {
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
        private List<SongSection> list;
        /**
         * Kept as its own field and set separately from list, so it is not derived from the list's
         * size here.
         */
        private int sectionTotal;
        private String songName;

        public final List<SongSection> getList() {
            return this.list;
        }

        public final int getSectionTotal() {
            return this.sectionTotal;
        }

        public final String getSongName() {
            return this.songName;
        }

        public final void setList(List<SongSection> list) {
            this.list = list;
        }

        public final void setSectionTotal(int sectionTotal) {
            this.sectionTotal = sectionTotal;
        }

        public final void setSongName(String songName) {
            this.songName = songName;
        }
    }
}
