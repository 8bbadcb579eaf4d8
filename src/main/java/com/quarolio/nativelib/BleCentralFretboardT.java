/*
 * Five public byte fields held as one plain record with no behavior.
 */
package com.quarolio.nativelib;

public class BleCentralFretboardT {
    public byte mode;
    public byte fretEffect;
    public byte sceneEffect;
    public byte tuning;
    public byte example;
}
