/*
 * BaseResult response whose data holds one favoriteId string; both the wrapper and its Data object
 * have a getter and a setter.
 */
package com.garlavio.data;

public final class FavorResult extends BaseResult {

    private Data data;

    public static final class Data {

        private String favoriteId;

        public final String getFavoriteId() {
            return this.favoriteId;
        }

        public final void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
