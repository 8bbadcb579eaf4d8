package chords;

import java.util.List;

import app.settings.ChordPitches;
import util.Lists;

/**
 * Fixed table of chord voicings grouped by root in the order C, D, E, F, G, A, B. Each root has 17
 * entries with the same suffix sequence: plain, m, 7, m7, maj7, add9, m9, aug, dim, dim7, 9, sus2,
 * sus4, 6, m6, 11, 13. That gives 7 × 17 = 119 entries. Code that walks the list by position or
 * counts per root depends on this layout. Adding a chord type means adding it under every root in
 * the same slot, or those positions shift.
 */
public final class ChordCatalog3 {

    // Builds a new list on every call.
    public final List<ChordPitches> getChords() {
        return Lists.listOf(new ChordPitches(
                "C",
                "C",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "E4")
        ), new ChordPitches(
                "C",
                "Cm",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "D\u266f4")
        ), new ChordPitches(
                "C",
                "C7",
                Lists.listOf("C3", "G3"),
                Lists.listOf("E4", "G4")
        ), new ChordPitches(
                "C",
                "Cm7",
                Lists.listOf("C3", "G3"),
                Lists.listOf("D\u266f4", "G4")
        ), new ChordPitches(
                "C",
                "Cmaj7",
                Lists.listOf("C3", "G3"),
                Lists.listOf("E4", "G4")
        ), new ChordPitches(
                "C",
                "Cadd9",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "D4")
        ), new ChordPitches(
                "C",
                "Cm9",
                Lists.listOf("C3", "D\u266f3"),
                Lists.listOf("D4", "G4")
        ), new ChordPitches(
                "C",
                "Caug",
                Lists.listOf("C3", "G\u266f3"),
                Lists.listOf("C4", "E4")
        ), new ChordPitches(
                "C",
                "Cdim",
                Lists.listOf("C3", "F\u266f3"),
                Lists.listOf("C4", "D\u266f4")
        ), new ChordPitches(
                "C",
                "Cdim7",
                Lists.listOf("C3", "F\u266f3"),
                Lists.listOf("D\u266f4", "F\u266f4")
        ), new ChordPitches(
                "C",
                "C9",
                Lists.listOf("C3", "G3"),
                Lists.listOf("D4", "G4")
        ), new ChordPitches(
                "C",
                "Csus2",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "D4")
        ), new ChordPitches(
                "C",
                "Csus4",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "F4")
        ), new ChordPitches(
                "C",
                "C6",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "E4")
        ), new ChordPitches(
                "C",
                "Cm6",
                Lists.listOf("C3", "G3"),
                Lists.listOf("C4", "E\u266d4")
        ), new ChordPitches(
                "C",
                "C11",
                Lists.listOf("C3", "G3"),
                Lists.listOf("D4", "F4")
        ), new ChordPitches(
                "C",
                "C13",
                Lists.listOf("C3", "G3"),
                Lists.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "D",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "Dm",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "D7",
                Lists.listOf("D3", "A3"),
                Lists.listOf("F\u266f4", "A4")
        ), new ChordPitches(
                "D",
                "Dm7",
                Lists.listOf("D3", "A3"),
                Lists.listOf("F4", "A4")
        ), new ChordPitches(
                "D",
                "Dmaj7",
                Lists.listOf("D3", "A3"),
                Lists.listOf("F\u266f4", "A4")
        ), new ChordPitches(
                "D",
                "Dadd9",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "E4")
        ), new ChordPitches(
                "D",
                "Dm9",
                Lists.listOf("D3", "F3"),
                Lists.listOf("E4", "A4")
        ), new ChordPitches(
                "D",
                "Daug",
                Lists.listOf("D3", "A\u266f3"),
                Lists.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "Ddim",
                Lists.listOf("D3", "G\u266f3"),
                Lists.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "Ddim7",
                Lists.listOf("D3", "G\u266f3"),
                Lists.listOf("F4", "G\u266f4")
        ), new ChordPitches(
                "D",
                "D9",
                Lists.listOf("D3", "A3"),
                Lists.listOf("E4", "A4")
        ), new ChordPitches(
                "D",
                "Dsus2",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "E4")
        ), new ChordPitches(
                "D",
                "Dsus4",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "G4")
        ), new ChordPitches(
                "D",
                "D6",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "Dm6",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "D11",
                Lists.listOf("D3", "A3"),
                Lists.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "D13",
                Lists.listOf("D3", "A3"),
                Lists.listOf("C4", "E4")
        ), new ChordPitches(
                "E",
                "E",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "G\u266f4")
        ), new ChordPitches(
                "E",
                "Em",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "G4")
        ), new ChordPitches(
                "E",
                "E7",
                Lists.listOf("E3", "B3"),
                Lists.listOf("G\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Em7",
                Lists.listOf("E3", "B3"),
                Lists.listOf("G4", "B4")
        ), new ChordPitches(
                "E",
                "Emaj7",
                Lists.listOf("E3", "B3"),
                Lists.listOf("G\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Eadd9",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "F\u266f4")
        ), new ChordPitches(
                "E",
                "Em9",
                Lists.listOf("E3", "G3"),
                Lists.listOf("F\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Eaug",
                Lists.listOf("E3", "C4"),
                Lists.listOf("E4", "G\u266f4")
        ), new ChordPitches(
                "E",
                "Edim",
                Lists.listOf("E3", "A\u266f3"),
                Lists.listOf("E4", "G4")
        ), new ChordPitches(
                "E",
                "Edim7",
                Lists.listOf("E3", "A\u266f3"),
                Lists.listOf("G4", "A\u266f4")
        ), new ChordPitches(
                "E",
                "E9",
                Lists.listOf("E3", "B3"),
                Lists.listOf("F\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Esus2",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "F\u266f4")
        ), new ChordPitches(
                "E",
                "Esus4",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "A4")
        ), new ChordPitches(
                "E",
                "E6",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "G\u266f4")
        ), new ChordPitches(
                "E",
                "Em6",
                Lists.listOf("E3", "B3"),
                Lists.listOf("E4", "G4")
        ), new ChordPitches(
                "E",
                "E11",
                Lists.listOf("E3", "B3"),
                Lists.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "E",
                "E13",
                Lists.listOf("E3", "B3"),
                Lists.listOf("F\u266f4", "A4")
        ), new ChordPitches(
                "F",
                "F",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "A4")
        ), new ChordPitches(
                "F",
                "Fm",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "G\u266f4")
        ), new ChordPitches(
                "F",
                "F7",
                Lists.listOf("F3", "C4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "F",
                "Fm7",
                Lists.listOf("F3", "C4"),
                Lists.listOf("G\u266f4", "C5")
        ), new ChordPitches(
                "F",
                "Fmaj7",
                Lists.listOf("F3", "C4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "F",
                "Fadd9",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "G4")
        ), new ChordPitches(
                "F",
                "Fm9",
                Lists.listOf("F3", "G\u266f3"),
                Lists.listOf("G4", "C5")
        ), new ChordPitches(
                "F",
                "Faug",
                Lists.listOf("F3", "C\u266f4"),
                Lists.listOf("F4", "A4")
        ), new ChordPitches(
                "F",
                "Fdim",
                Lists.listOf("F3", "B3"),
                Lists.listOf("F4", "G\u266f4")
        ), new ChordPitches(
                "F",
                "Fdim7",
                Lists.listOf("F3", "B3"),
                Lists.listOf("G\u266f4", "B4")
        ), new ChordPitches(
                "F",
                "F9",
                Lists.listOf("F3", "C4"),
                Lists.listOf("G4", "C5")
        ), new ChordPitches(
                "F",
                "Fsus2",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "G4")
        ), new ChordPitches(
                "F",
                "Fsus4",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "A\u266f4")
        ), new ChordPitches(
                "F",
                "F6",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "A4")
        ), new ChordPitches(
                "F",
                "Fm6",
                Lists.listOf("F3", "C4"),
                Lists.listOf("F4", "A\u266d4")
        ), new ChordPitches(
                "F",
                "F11",
                Lists.listOf("F3", "C4"),
                Lists.listOf("E\u266d4", "G4")
        ), new ChordPitches(
                "F",
                "F13",
                Lists.listOf("F3", "C4"),
                Lists.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "G",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "Gm",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "A\u266f4")
        ), new ChordPitches(
                "G",
                "G7",
                Lists.listOf("G3", "D4"),
                Lists.listOf("B4", "D5")
        ), new ChordPitches(
                "G",
                "Gm7",
                Lists.listOf("G3", "D4"),
                Lists.listOf("A\u266f4", "D5")
        ), new ChordPitches(
                "G",
                "Gmaj7",
                Lists.listOf("G3", "D4"),
                Lists.listOf("B4", "D5")
        ), new ChordPitches(
                "G",
                "Gadd9",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "A4")
        ), new ChordPitches(
                "G",
                "Gm9",
                Lists.listOf("G3", "A\u266f3"),
                Lists.listOf("A4", "D5")
        ), new ChordPitches(
                "G",
                "Gaug",
                Lists.listOf("G3", "D\u266f4"),
                Lists.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "Gdim",
                Lists.listOf("G3", "C\u266f4"),
                Lists.listOf("G4", "A\u266f4")
        ), new ChordPitches(
                "G",
                "Gdim7",
                Lists.listOf("G3", "C\u266f4"),
                Lists.listOf("A\u266f4", "C\u266f5")
        ), new ChordPitches(
                "G",
                "G9",
                Lists.listOf("G3", "D4"),
                Lists.listOf("A4", "D5")
        ), new ChordPitches(
                "G",
                "Gsus2",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "A4")
        ), new ChordPitches(
                "G",
                "Gsus4",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "C5")
        ), new ChordPitches(
                "G",
                "G6",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "Gm6",
                Lists.listOf("G3", "D4"),
                Lists.listOf("G4", "B\u266d4")
        ), new ChordPitches(
                "G",
                "G11",
                Lists.listOf("G3", "D4"),
                Lists.listOf("F4", "A4")
        ), new ChordPitches(
                "G",
                "G13",
                Lists.listOf("G3", "D4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "A",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "Am",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "A7",
                Lists.listOf("A3", "E4"),
                Lists.listOf("C\u266f5", "E5")
        ), new ChordPitches(
                "A",
                "Am7",
                Lists.listOf("A3", "E4"),
                Lists.listOf("C5", "E5")
        ), new ChordPitches(
                "A",
                "Amaj7",
                Lists.listOf("A3", "E4"),
                Lists.listOf("C\u266f5", "E5")
        ), new ChordPitches(
                "A",
                "Aadd9",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "B4")
        ), new ChordPitches(
                "A",
                "Am9",
                Lists.listOf("A3", "C4"),
                Lists.listOf("B4", "E5")
        ), new ChordPitches(
                "A",
                "Aaug",
                Lists.listOf("A3", "F4"),
                Lists.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "Adim",
                Lists.listOf("A3", "D\u266f4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "Adim7",
                Lists.listOf("A3", "D\u266f4"),
                Lists.listOf("C5", "D\u266f5")
        ), new ChordPitches(
                "A",
                "A9",
                Lists.listOf("A3", "E4"),
                Lists.listOf("B4", "E5")
        ), new ChordPitches(
                "A",
                "Asus2",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "B4")
        ), new ChordPitches(
                "A",
                "Asus4",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "D5")
        ), new ChordPitches(
                "A",
                "A6",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "Am6",
                Lists.listOf("A3", "E4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "A11",
                Lists.listOf("A3", "E4"),
                Lists.listOf("G4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "A13",
                Lists.listOf("A3", "E4"),
                Lists.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "B",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "D\u266f5")
        ), new ChordPitches(
                "B",
                "Bm",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "B7",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("D\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Bm7",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("D5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Bmaj7",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("D\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Badd9",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "C\u266f5")
        ), new ChordPitches(
                "B",
                "Bm9",
                Lists.listOf("B3", "D4"),
                Lists.listOf("C\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Baug",
                Lists.listOf("B3", "G4"),
                Lists.listOf("B4", "D\u266f5")
        ), new ChordPitches(
                "B",
                "Bdim",
                Lists.listOf("B3", "F4"),
                Lists.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "Bdim7",
                Lists.listOf("B3", "F4"),
                Lists.listOf("D5", "F5")
        ), new ChordPitches(
                "B",
                "B9",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("C\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Bsus2",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "C\u266f5")
        ), new ChordPitches(
                "B",
                "Bsus4",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "E5")
        ), new ChordPitches(
                "B",
                "B6",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "D\u266f5")
        ), new ChordPitches(
                "B",
                "Bm6",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "B11",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("A4", "C5")
        ), new ChordPitches(
                "B",
                "B13",
                Lists.listOf("B3", "F\u266f4"),
                Lists.listOf("C\u266f5", "E5")
        ));
    }
}
