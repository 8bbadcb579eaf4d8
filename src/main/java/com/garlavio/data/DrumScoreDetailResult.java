package com.garlavio.data;

/**
 * One drum score; data is null when the answer has none.
 */
public final class DrumScoreDetailResult extends BaseResult {
    public static final int $stable = 8;
    private Score data;

    public final Score getData() {
        return this.data;
    }

    public final void setData(Score data) {
        this.data = data;
    }
}
