/*
 * Six int color slots, which RanUtils.setLampColor takes as one unit.
 */
package com.quarolio.nativelib;

public class BleCentralLampColorT {
    public int tipColor;
    public int correctColor;
    public int errorColor;
    public int emptyTipColor;
    public int emptyCorrectColor;
    public int emptyErrorColor;
}
