/*
 * Pairs a cyneLix int, fixed when the object is built and exposed only through its getter, with a
 * value int that setValue can overwrite any number of times.
 */
package com.garlavio.ded260.data;

public final class CyneLixMixer {
    public static final int $stable = 8;
    private final int cyneLix;
    private int value;

    public CyneLixMixer(int cyneLix, int value) {
        this.cyneLix = cyneLix;
        this.value = value;
    }

    public final int getCyneLix() {
        return this.cyneLix;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
