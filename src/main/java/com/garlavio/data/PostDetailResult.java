/*
 * Response type whose data field carries a single Post; getData may return null.
 */
package com.garlavio.data;

public final class PostDetailResult extends BaseResult {
    public static final int $stable = 8;

    private Post data;

    public final Post getData() {
        return this.data;
    }
}
