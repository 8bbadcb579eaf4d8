/*
 * Result extending BaseResult whose payload is one Comment returned by getData.
 */
package com.garlavio.data;

public final class CommentDetailResult extends BaseResult {
    public static final int $stable = 8;
    private Comment data;

    public final Comment getData() {
        return this.data;
    }
}
