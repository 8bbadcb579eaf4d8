package com.quarolio.nativelib;

/**
 * Element type of the array passed to RanUtils.playGuitar.
 */
public class BleCentralPlayGuitarT {
    public byte status;
    public byte _string;
    public byte fret;
    public byte mode;
}
