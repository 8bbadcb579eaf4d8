package com.garlavio.data;

/**
 * One G1 sheet song (detail, or the saved creation); data is null when the answer has none.
 */
public final class G1SongResult extends BaseResult {
    public static final int $stable = 8;
    private G1Song data;

    public final G1Song getData() {
        return this.data;
    }

    public final void setData(G1Song data) {
        this.data = data;
    }
}
