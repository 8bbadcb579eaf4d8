/*
 * Carries a list of Song entries plus a collectImageUrl under data on top of BaseResult; nothing
 * here assigns these fields.
 */
package com.garlavio.data;

import java.util.List;

public final class SongsResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        /**
         * Sits beside the list in the same Data object; no code here sets or checks it, so it may
         * be null.
         */
        private String collectImageUrl;
        private List<Song> list;

        public final String getCollectImageUrl() {
            return this.collectImageUrl;
        }

        public final List<Song> getList() {
            return this.list;
        }
    }
}
