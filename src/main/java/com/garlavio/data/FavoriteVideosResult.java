/*
 * BaseResult response whose data wraps an ArrayList of FavoriteVideo entries, read through
 * getData().getList().
 */
package com.garlavio.data;

import java.util.ArrayList;

public final class FavoriteVideosResult extends BaseResult {

    private Data data;

    public static final class Data {

        private ArrayList<FavoriteVideo> list;

        public final ArrayList<FavoriteVideo> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
