/*
 * Integer codes for the twelve pitch classes, 0 for C up to 11 for B, plus NONE as -1.
 */
package com.quarolio.nativelib.chord;

import androidx.annotation.Keep;

@Keep
public interface Chord {

    int C = 0;
    int CSharp_DFlat = 1;
    int D = 2;
    int DSharp_EFlat = 3;
    int E = 4;
    int F = 5;
    int FSharp_GFlat = 6;
    int G = 7;
    int GSharp_AFlat = 8;
    int A = 9;
    int ASharp_BFlat = 10;
    int B = 11;

    int NONE = -1;
}
