/*
 * Wraps a response that carries a list of MedoSong inside a nested Data object, alongside whatever
 * BaseResult holds; data and list may each be null, so check both before use.
 */
package com.garlavio.data;

import java.util.List;

public final class MedoSongListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<MedoSong> list;

        public final List<MedoSong> getList() {
            return this.list;
        }

        public final void setList(List<MedoSong> list) {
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
