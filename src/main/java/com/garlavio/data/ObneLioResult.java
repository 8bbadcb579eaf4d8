package com.garlavio.data;

/**
 * One drum light set (detail, or the added or edited one); data is null when the answer has none.
 */
public final class ObneLioResult extends BaseResult {
    public static final int $stable = 8;
    private ObneLio data;

    public final ObneLio getData() {
        return this.data;
    }

    public final void setData(ObneLio data) {
        this.data = data;
    }
}
