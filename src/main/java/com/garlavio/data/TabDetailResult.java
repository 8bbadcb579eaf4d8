package com.garlavio.data;

/**
 * Carries one Tab in data alongside what BaseResult holds.
 */
public final class TabDetailResult extends BaseResult {
    public static final int $stable = 8;

    private Tab data;

    public final Tab getData() {
        return this.data;
    }
}
