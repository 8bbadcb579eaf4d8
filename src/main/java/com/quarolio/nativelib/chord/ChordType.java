/*
 * Integer codes for nine chord qualities, numbered 0 through 8, with NONE as -1.
 */
package com.quarolio.nativelib.chord;

import androidx.annotation.Keep;

@Keep
public interface ChordType {

    int Minor = 0;
    int Major = 1;
    int Diminished = 2;
    int Augemented = 3;
    int Sus2 = 4;
    int Sus4 = 5;
    int Minor7 = 6;
    int Major7 = 7;
    int Dominant7 = 8;

    int NONE = -1;
}
