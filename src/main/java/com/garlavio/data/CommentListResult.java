/*
 * Result extending BaseResult whose payload is a Data object returned by getData.
 */
package com.garlavio.data;

public final class CommentListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }
}
