/*
 * Response wrapper on BaseResult carrying one G1EQ, readable and settable through the data
 * accessors.
 */
package com.garlavio.data;

import com.garlavio.g1.data.G1EQ;

public final class G1EQSaveResult extends BaseResult {

    public static final int $stable = 8;

    private G1EQ data;

    public final G1EQ getData() {
        return this.data;
    }

    public final void setData(G1EQ data) {
        this.data = data;
    }
}
