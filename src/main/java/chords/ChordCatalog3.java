package chords;

import java.util.List;

import app.settings.ChordPitches;
import kotlin.collections.CollectionsKt;

/**
 * The class is final, has no fields and declares no constructor, so it gets Java's implicit public
 * no-argument constructor. getChords is an instance method, so a caller has to create an instance
 * before calling it; no two calls share any data.
 */
public final class ChordCatalog3 {

    // Builds a new list on every call.
    public final List<ChordPitches> getChords() {
        return CollectionsKt.listOf(new ChordPitches(
                "C",
                "C",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "E4")
        ), new ChordPitches(
                "C",
                "Cm",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "D\u266f4")
        ), new ChordPitches(
                "C",
                "C7",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("E4", "G4")
        ), new ChordPitches(
                "C",
                "Cm7",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("D\u266f4", "G4")
        ), new ChordPitches(
                "C",
                "Cmaj7",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("E4", "G4")
        ), new ChordPitches(
                "C",
                "Cadd9",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "D4")
        ), new ChordPitches(
                "C",
                "Cm9",
                CollectionsKt.listOf("C3", "D\u266f3"),
                CollectionsKt.listOf("D4", "G4")
        ), new ChordPitches(
                "C",
                "Caug",
                CollectionsKt.listOf("C3", "G\u266f3"),
                CollectionsKt.listOf("C4", "E4")
        ), new ChordPitches(
                "C",
                "Cdim",
                CollectionsKt.listOf("C3", "F\u266f3"),
                CollectionsKt.listOf("C4", "D\u266f4")
        ), new ChordPitches(
                "C",
                "Cdim7",
                CollectionsKt.listOf("C3", "F\u266f3"),
                CollectionsKt.listOf("D\u266f4", "F\u266f4")
        ), new ChordPitches(
                "C",
                "C9",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("D4", "G4")
        ), new ChordPitches(
                "C",
                "Csus2",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "D4")
        ), new ChordPitches(
                "C",
                "Csus4",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "F4")
        ), new ChordPitches(
                "C",
                "C6",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "E4")
        ), new ChordPitches(
                "C",
                "Cm6",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("C4", "E\u266d4")
        ), new ChordPitches(
                "C",
                "C11",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("D4", "F4")
        ), new ChordPitches(
                "C",
                "C13",
                CollectionsKt.listOf("C3", "G3"),
                CollectionsKt.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "D",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "Dm",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "D7",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("F\u266f4", "A4")
        ), new ChordPitches(
                "D",
                "Dm7",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("F4", "A4")
        ), new ChordPitches(
                "D",
                "Dmaj7",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("F\u266f4", "A4")
        ), new ChordPitches(
                "D",
                "Dadd9",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "E4")
        ), new ChordPitches(
                "D",
                "Dm9",
                CollectionsKt.listOf("D3", "F3"),
                CollectionsKt.listOf("E4", "A4")
        ), new ChordPitches(
                "D",
                "Daug",
                CollectionsKt.listOf("D3", "A\u266f3"),
                CollectionsKt.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "Ddim",
                CollectionsKt.listOf("D3", "G\u266f3"),
                CollectionsKt.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "Ddim7",
                CollectionsKt.listOf("D3", "G\u266f3"),
                CollectionsKt.listOf("F4", "G\u266f4")
        ), new ChordPitches(
                "D",
                "D9",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("E4", "A4")
        ), new ChordPitches(
                "D",
                "Dsus2",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "E4")
        ), new ChordPitches(
                "D",
                "Dsus4",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "G4")
        ), new ChordPitches(
                "D",
                "D6",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "D",
                "Dm6",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("D4", "F4")
        ), new ChordPitches(
                "D",
                "D11",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("C4", "E4")
        ), new ChordPitches(
                "D",
                "D13",
                CollectionsKt.listOf("D3", "A3"),
                CollectionsKt.listOf("C4", "E4")
        ), new ChordPitches(
                "E",
                "E",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "G\u266f4")
        ), new ChordPitches(
                "E",
                "Em",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "G4")
        ), new ChordPitches(
                "E",
                "E7",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("G\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Em7",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("G4", "B4")
        ), new ChordPitches(
                "E",
                "Emaj7",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("G\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Eadd9",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "F\u266f4")
        ), new ChordPitches(
                "E",
                "Em9",
                CollectionsKt.listOf("E3", "G3"),
                CollectionsKt.listOf("F\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Eaug",
                CollectionsKt.listOf("E3", "C4"),
                CollectionsKt.listOf("E4", "G\u266f4")
        ), new ChordPitches(
                "E",
                "Edim",
                CollectionsKt.listOf("E3", "A\u266f3"),
                CollectionsKt.listOf("E4", "G4")
        ), new ChordPitches(
                "E",
                "Edim7",
                CollectionsKt.listOf("E3", "A\u266f3"),
                CollectionsKt.listOf("G4", "A\u266f4")
        ), new ChordPitches(
                "E",
                "E9",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("F\u266f4", "B4")
        ), new ChordPitches(
                "E",
                "Esus2",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "F\u266f4")
        ), new ChordPitches(
                "E",
                "Esus4",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "A4")
        ), new ChordPitches(
                "E",
                "E6",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "G\u266f4")
        ), new ChordPitches(
                "E",
                "Em6",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("E4", "G4")
        ), new ChordPitches(
                "E",
                "E11",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("D4", "F\u266f4")
        ), new ChordPitches(
                "E",
                "E13",
                CollectionsKt.listOf("E3", "B3"),
                CollectionsKt.listOf("F\u266f4", "A4")
        ), new ChordPitches(
                "F",
                "F",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "A4")
        ), new ChordPitches(
                "F",
                "Fm",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "G\u266f4")
        ), new ChordPitches(
                "F",
                "F7",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("A4", "C5")
        ), new ChordPitches(
                "F",
                "Fm7",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("G\u266f4", "C5")
        ), new ChordPitches(
                "F",
                "Fmaj7",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("A4", "C5")
        ), new ChordPitches(
                "F",
                "Fadd9",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "G4")
        ), new ChordPitches(
                "F",
                "Fm9",
                CollectionsKt.listOf("F3", "G\u266f3"),
                CollectionsKt.listOf("G4", "C5")
        ), new ChordPitches(
                "F",
                "Faug",
                CollectionsKt.listOf("F3", "C\u266f4"),
                CollectionsKt.listOf("F4", "A4")
        ), new ChordPitches(
                "F",
                "Fdim",
                CollectionsKt.listOf("F3", "B3"),
                CollectionsKt.listOf("F4", "G\u266f4")
        ), new ChordPitches(
                "F",
                "Fdim7",
                CollectionsKt.listOf("F3", "B3"),
                CollectionsKt.listOf("G\u266f4", "B4")
        ), new ChordPitches(
                "F",
                "F9",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("G4", "C5")
        ), new ChordPitches(
                "F",
                "Fsus2",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "G4")
        ), new ChordPitches(
                "F",
                "Fsus4",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "A\u266f4")
        ), new ChordPitches(
                "F",
                "F6",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "A4")
        ), new ChordPitches(
                "F",
                "Fm6",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("F4", "A\u266d4")
        ), new ChordPitches(
                "F",
                "F11",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("E\u266d4", "G4")
        ), new ChordPitches(
                "F",
                "F13",
                CollectionsKt.listOf("F3", "C4"),
                CollectionsKt.listOf("G4", "B\u266d4")
        ), new ChordPitches(
                "G",
                "G",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "Gm",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "A\u266f4")
        ), new ChordPitches(
                "G",
                "G7",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("B4", "D5")
        ), new ChordPitches(
                "G",
                "Gm7",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("A\u266f4", "D5")
        ), new ChordPitches(
                "G",
                "Gmaj7",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("B4", "D5")
        ), new ChordPitches(
                "G",
                "Gadd9",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "A4")
        ), new ChordPitches(
                "G",
                "Gm9",
                CollectionsKt.listOf("G3", "A\u266f3"),
                CollectionsKt.listOf("A4", "D5")
        ), new ChordPitches(
                "G",
                "Gaug",
                CollectionsKt.listOf("G3", "D\u266f4"),
                CollectionsKt.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "Gdim",
                CollectionsKt.listOf("G3", "C\u266f4"),
                CollectionsKt.listOf("G4", "A\u266f4")
        ), new ChordPitches(
                "G",
                "Gdim7",
                CollectionsKt.listOf("G3", "C\u266f4"),
                CollectionsKt.listOf("A\u266f4", "C\u266f5")
        ), new ChordPitches(
                "G",
                "G9",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("A4", "D5")
        ), new ChordPitches(
                "G",
                "Gsus2",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "A4")
        ), new ChordPitches(
                "G",
                "Gsus4",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "C5")
        ), new ChordPitches(
                "G",
                "G6",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "B4")
        ), new ChordPitches(
                "G",
                "Gm6",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("G4", "B\u266d4")
        ), new ChordPitches(
                "G",
                "G11",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("F4", "A4")
        ), new ChordPitches(
                "G",
                "G13",
                CollectionsKt.listOf("G3", "D4"),
                CollectionsKt.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "A",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "Am",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "A7",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("C\u266f5", "E5")
        ), new ChordPitches(
                "A",
                "Am7",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("C5", "E5")
        ), new ChordPitches(
                "A",
                "Amaj7",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("C\u266f5", "E5")
        ), new ChordPitches(
                "A",
                "Aadd9",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "B4")
        ), new ChordPitches(
                "A",
                "Am9",
                CollectionsKt.listOf("A3", "C4"),
                CollectionsKt.listOf("B4", "E5")
        ), new ChordPitches(
                "A",
                "Aaug",
                CollectionsKt.listOf("A3", "F4"),
                CollectionsKt.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "Adim",
                CollectionsKt.listOf("A3", "D\u266f4"),
                CollectionsKt.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "Adim7",
                CollectionsKt.listOf("A3", "D\u266f4"),
                CollectionsKt.listOf("C5", "D\u266f5")
        ), new ChordPitches(
                "A",
                "A9",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("B4", "E5")
        ), new ChordPitches(
                "A",
                "Asus2",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "B4")
        ), new ChordPitches(
                "A",
                "Asus4",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "D5")
        ), new ChordPitches(
                "A",
                "A6",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "Am6",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("A4", "C5")
        ), new ChordPitches(
                "A",
                "A11",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("G4", "C\u266f5")
        ), new ChordPitches(
                "A",
                "A13",
                CollectionsKt.listOf("A3", "E4"),
                CollectionsKt.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "B",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "D\u266f5")
        ), new ChordPitches(
                "B",
                "Bm",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "B7",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("D\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Bm7",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("D5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Bmaj7",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("D\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Badd9",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "C\u266f5")
        ), new ChordPitches(
                "B",
                "Bm9",
                CollectionsKt.listOf("B3", "D4"),
                CollectionsKt.listOf("C\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Baug",
                CollectionsKt.listOf("B3", "G4"),
                CollectionsKt.listOf("B4", "D\u266f5")
        ), new ChordPitches(
                "B",
                "Bdim",
                CollectionsKt.listOf("B3", "F4"),
                CollectionsKt.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "Bdim7",
                CollectionsKt.listOf("B3", "F4"),
                CollectionsKt.listOf("D5", "F5")
        ), new ChordPitches(
                "B",
                "B9",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("C\u266f5", "F\u266f5")
        ), new ChordPitches(
                "B",
                "Bsus2",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "C\u266f5")
        ), new ChordPitches(
                "B",
                "Bsus4",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "E5")
        ), new ChordPitches(
                "B",
                "B6",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "D\u266f5")
        ), new ChordPitches(
                "B",
                "Bm6",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("B4", "D5")
        ), new ChordPitches(
                "B",
                "B11",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("A4", "C\u266f5")
        ), new ChordPitches(
                "B",
                "B13",
                CollectionsKt.listOf("B3", "F\u266f4"),
                CollectionsKt.listOf("C\u266f5", "E5")
        ));
    }
}
