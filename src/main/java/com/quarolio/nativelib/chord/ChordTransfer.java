/*
 * Converts the integer codes from Chord and ChordType into display strings by checking each
 * constant in turn. Each method also handles NONE, which maps to "None". Any other value throws a
 * RuntimeException naming that value, so callers must pass only defined codes.
 */
package com.quarolio.nativelib.chord;

import androidx.annotation.Keep;

@Keep
public class ChordTransfer {

    /**
     * Sharp names are returned for every enharmonic pair: 1 (CSharp_DFlat) yields "C#", never
     * "Db". A value such as 12 or -2 reaches the final branch and throws.
     */
    public static String getNoteName(int note) {
        if (note == Chord.C) {
            return "C";
        } else if (note == Chord.CSharp_DFlat) {
            return "C#";
        } else if (note == Chord.D) {
            return "D";
        } else if (note == Chord.DSharp_EFlat) {
            return "D#";
        } else if (note == Chord.E) {
            return "E";
        } else if (note == Chord.F) {
            return "F";
        } else if (note == Chord.FSharp_GFlat) {
            return "F#";
        } else if (note == Chord.G) {
            return "G";
        } else if (note == Chord.GSharp_AFlat) {
            return "G#";
        } else if (note == Chord.A) {
            return "A";
        } else if (note == Chord.ASharp_BFlat) {
            return "A#";
        } else if (note == Chord.B) {
            return "B";
        } else if (note == Chord.NONE) {
            return "None";
        } else {
            // An undefined note is an unchecked failure rather than a fallback string, so it stops
            // the caller instead of showing a label.
            throw new RuntimeException("error chord note :" + note);
        }
    }

    /**
     * Each returned name matches its constant's name, including the Augemented spelling, so 3
     * yields "Augemented". Any value above 8, or below -1, throws.
     */
    public static String getChordTypeName(int chordType) {
        if (chordType == ChordType.Minor) {
            return "Minor";
        } else if (chordType == ChordType.Major) {
            return "Major";
        } else if (chordType == ChordType.Diminished) {
            return "Diminished";
        } else if (chordType == ChordType.Augemented) {
            return "Augemented";
        } else if (chordType == ChordType.Sus2) {
            return "Sus2";
        } else if (chordType == ChordType.Sus4) {
            return "Sus4";
        } else if (chordType == ChordType.Minor7) {
            return "Minor7";
        } else if (chordType == ChordType.Major7) {
            return "Major7";
        } else if (chordType == ChordType.Dominant7) {
            return "Dominant7";
        } else if (chordType == ChordType.NONE) {
            return "None";
        } else {
            throw new RuntimeException("Error chord type :" + chordType);
        }
    }
}
