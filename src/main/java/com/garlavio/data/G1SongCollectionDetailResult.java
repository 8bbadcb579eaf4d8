package com.garlavio.data;

/**
 * One song collection with a page of its songs; data is null when the answer has none.
 */
public final class G1SongCollectionDetailResult extends BaseResult {
    public static final int $stable = 8;
    private G1SongCollection data;

    public final G1SongCollection getData() {
        return this.data;
    }

    public final void setData(G1SongCollection data) {
        this.data = data;
    }
}
