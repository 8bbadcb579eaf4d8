/*
 * Wraps a response that holds a list of MedoSongTag inside a nested Data object; Data has only a
 * getter, so list stays null unless the field is written directly.
 */
package com.garlavio.data;

import java.util.List;

public final class MedoSongTagsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<MedoSongTag> list;

        public final List<MedoSongTag> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
