/*
 * Pairs an index byte with a colour type byte in a mutable holder. Built with no arguments, both
 * fields start at 0, because mask 3 sets both default bits.
 */
package com.garlavio.drum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObneLioColor {

    private byte idx;

    private byte colorType;

    public ObneLioColor() {
        this((byte) 0, (byte) 0, 3, null);
    }

    public byte getIdx() {
        return this.idx;
    }

    public byte getColorType() {
        return this.colorType;
    }

    public void setIdx(byte idx) {
        this.idx = idx;
    }

    public void setColorType(byte colorType) {
        this.colorType = colorType;
    }

    public ObneLioColor(byte idx, byte colorType) {
        this.idx = idx;
        this.colorType = colorType;
    }

    // each set bit of mask replaces the matching argument with its default
    public ObneLioColor(byte idx, byte colorType, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps idx as passed and sets colorType to 0.
        this((mask & 1) != 0 ? (byte) 0 : idx,
                (mask & 2) != 0 ? (byte) 0 : colorType);
    }
}
