/*
 * Pair of signed 16-bit values that OnRanCallback.onPickData delivers in arrays.
 */
package com.quarolio.nativelib;

public class BleCentralFreqAmpT {
    public short frequency;
    public short amplitude;
}
