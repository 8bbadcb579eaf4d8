/*
 * Response wrapper on BaseResult carrying a single Fretboard, null unless filled from outside.
 */
package com.garlavio.data;

public final class FretboardResult extends BaseResult {

    public static final int $stable = 0;

    private Fretboard data;

    public final Fretboard getData() {
        return data;
    }
}
