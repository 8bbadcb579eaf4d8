/*
 * Response wrapper on BaseResult whose nested Data holds a list of URL strings and a list of
 * G1TimbreRes; with no setters or constructor, the fields stay null unless filled from outside.
 */
package com.garlavio.data;

import java.util.List;

public final class FileUrlListResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public static final class Data {

        public static final int $stable = 8;

        private List<String> fileUrlList;

        private List<G1TimbreRes> list;

        public final List<String> getFileUrlList() {
            return this.fileUrlList;
        }

        public final List<G1TimbreRes> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
