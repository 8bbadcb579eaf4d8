/*
 * Response type whose Data holds a list of PublishedFile entries, reached through getData then
 * getList, each of which may return null.
 */
package com.garlavio.data;

import java.util.List;

public final class PublishedFileResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<PublishedFile> list;

        public final List<PublishedFile> getList() {
            return this.list;
        }
    }
}
