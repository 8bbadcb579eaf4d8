/*
 * OnRanCallback.onPluckMusicNotes delivers these records in arrays. toString prints pinwei element
 * by element and shows null when it is unset.
 */
package com.quarolio.nativelib;

import java.util.Arrays;

public class BleCentralNoteGenT {
    public byte noteType;
    public byte[] pinwei;
    public byte velocity;

    @Override
    public String toString() {
        return "BleCentralNoteGenT{" +
                "noteType=" + noteType +
                ", pinwei=" + Arrays.toString(pinwei) +
                ", velocity=" + velocity +
                '}';
    }
}
