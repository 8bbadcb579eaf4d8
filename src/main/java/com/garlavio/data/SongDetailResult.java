/*
 * A result carrying one Song as data, with only a getter; it is null until assigned.
 */
package com.garlavio.data;

public final class SongDetailResult extends BaseResult {
    public static final int $stable = 8;
    private Song data;

    public final Song getData() {
        return this.data;
    }
}
