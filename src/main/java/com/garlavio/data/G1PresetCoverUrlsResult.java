package com.garlavio.data;

import java.util.List;

/**
 * The preset cover images to pick from, under data.urlList.
 */
public final class G1PresetCoverUrlsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<String> urlList;

        public final List<String> getUrlList() {
            return this.urlList;
        }
    }
}
