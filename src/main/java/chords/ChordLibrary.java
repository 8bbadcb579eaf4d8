package chords;

import java.util.List;

import app.settings.ChordPitches;
import kotlin.collections.CollectionsKt;

/**
 * File: ChordLibrary.java
 * Description: A library containing selected chords (major, minor, 7th, etc.)
 * across the root notes C, D, E, F, G, A and B. Features include:
 * - Major and minor chords
 * - Seventh chords (dominant, major, minor)
 * - Extended chords (9th, 11th, 13th)
 * - Suspended chords
 * - Diminished and augmented chords
 */
public final class ChordLibrary {
    /**
     * Holds no state, so every instance returns the same chord set from buildChords.
     */
    public ChordLibrary() {}

    public final List<ChordPitches> buildChords() {
        // Return the chords as a List using ListUtils
        return CollectionsKt.listOf(
                // C Major
                new ChordPitches("C", "C", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "E4")),
                // C Minor
                new ChordPitches("C", "Cm", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "D♯4")),
                // C Seventh
                new ChordPitches("C", "C7", CollectionsKt.listOf("C3"), CollectionsKt.listOf("E4", "G4")),
                // C Minor Seventh
                new ChordPitches("C", "Cm7", CollectionsKt.listOf("C3"), CollectionsKt.listOf("D♯4", "G4")),
                // C Major Seventh
                new ChordPitches("C", "Cmaj7", CollectionsKt.listOf("C3"), CollectionsKt.listOf("E4", "G4")),
                // C Add 9
                new ChordPitches("C", "Cadd9", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "D4")),
                // C Minor Ninth
                new ChordPitches("C", "Cm9", CollectionsKt.listOf("C3"), CollectionsKt.listOf("D4", "G4")),
                // C Augmented
                new ChordPitches("C", "Caug", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "E4")),
                // C Diminished
                new ChordPitches("C", "Cdim", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "D♯4")),
                // C Diminished Seventh
                new ChordPitches("C", "Cdim7", CollectionsKt.listOf("C3"), CollectionsKt.listOf("D♯4", "F♯4")),
                // C Dominant Ninth
                new ChordPitches("C", "C9", CollectionsKt.listOf("C3"), CollectionsKt.listOf("D4", "G4")),
                // C Suspended 2
                new ChordPitches("C", "Csus2", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "D4")),
                // C Suspended 4
                new ChordPitches("C", "Csus4", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "F4")),
                // C Sixth
                new ChordPitches("C", "C6", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "E4")),
                // C Minor Sixth
                new ChordPitches("C", "Cm6", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "E♭4")),
                // C Eleventh
                new ChordPitches("C", "C11", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "E4")),
                // C Thirteenth
                new ChordPitches("C", "C13", CollectionsKt.listOf("C3"), CollectionsKt.listOf("C4", "E4")),

                // D Major
                new ChordPitches("D", "D", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F♯4")),
                // D Minor
                new ChordPitches("D", "Dm", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F4")),
                // D Seventh
                new ChordPitches("D", "D7", CollectionsKt.listOf("D3"), CollectionsKt.listOf("F♯4", "A4")),
                // D Minor Seventh
                new ChordPitches("D", "Dm7", CollectionsKt.listOf("D3"), CollectionsKt.listOf("F4", "A4")),
                // D Major Seventh
                new ChordPitches("D", "Dmaj7", CollectionsKt.listOf("D3"), CollectionsKt.listOf("F♯4", "A4")),
                // D Add 9
                new ChordPitches("D", "Dadd9", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "E4")),
                // D Minor Ninth
                new ChordPitches("D", "Dm9", CollectionsKt.listOf("D3"), CollectionsKt.listOf("E4", "A4")),
                // D Augmented
                new ChordPitches("D", "Daug", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F♯4")),
                // D Diminished
                new ChordPitches("D", "Ddim", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F4")),
                // D Diminished Seventh
                new ChordPitches("D", "Ddim7", CollectionsKt.listOf("D3"), CollectionsKt.listOf("F4", "G♯4")),
                // D Dominant Ninth
                new ChordPitches("D", "D9", CollectionsKt.listOf("D3"), CollectionsKt.listOf("E4", "A4")),
                // D Suspended 2
                new ChordPitches("D", "Dsus2", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "E4")),
                // D Suspended 4
                new ChordPitches("D", "Dsus4", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "G4")),
                // D Sixth
                new ChordPitches("D", "D6", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F♯4")),
                // D Minor Sixth
                new ChordPitches("D", "Dm6", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F4")),
                // D Eleventh
                new ChordPitches("D", "D11", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F♯4")),
                // D Thirteenth
                new ChordPitches("D", "D13", CollectionsKt.listOf("D3"), CollectionsKt.listOf("D4", "F♯4")),

                // E Major
                new ChordPitches("E", "E", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G♯4")),
                // E Minor
                new ChordPitches("E", "Em", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G4")),
                // E Seventh
                new ChordPitches("E", "E7", CollectionsKt.listOf("E3"), CollectionsKt.listOf("G♯4", "B4")),
                // E Minor Seventh
                new ChordPitches("E", "Em7", CollectionsKt.listOf("E3"), CollectionsKt.listOf("G4", "B4")),
                // E Major Seventh
                new ChordPitches("E", "Emaj7", CollectionsKt.listOf("E3"), CollectionsKt.listOf("G♯4", "B4")),
                // E Add 9
                new ChordPitches("E", "Eadd9", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "F♯4")),
                // E Minor Ninth
                new ChordPitches("E", "Em9", CollectionsKt.listOf("E3"), CollectionsKt.listOf("F♯4", "B4")),
                // E Augmented
                new ChordPitches("E", "Eaug", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G♯4")),
                // E Diminished
                new ChordPitches("E", "Edim", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G4")),
                // E Diminished Seventh
                new ChordPitches("E", "Edim7", CollectionsKt.listOf("E3"), CollectionsKt.listOf("G4", "A♯4")),
                // E Dominant Ninth
                new ChordPitches("E", "E9", CollectionsKt.listOf("E3"), CollectionsKt.listOf("F♯4", "B4")),
                // E Suspended 2
                new ChordPitches("E", "Esus2", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "F♯4")),
                // E Suspended 4
                new ChordPitches("E", "Esus4", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "A4")),
                // E Sixth
                new ChordPitches("E", "E6", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G♯4")),
                // E Minor Sixth
                new ChordPitches("E", "Em6", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G4")),
                // E Eleventh
                new ChordPitches("E", "E11", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G♯4")),
                // E Thirteenth
                new ChordPitches("E", "E13", CollectionsKt.listOf("E3"), CollectionsKt.listOf("E4", "G♯4")),

                // F Major
                new ChordPitches("F", "F", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A4")),
                // F Minor
                new ChordPitches("F", "Fm", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "G♯4")),
                // F Seventh
                new ChordPitches("F", "F7", CollectionsKt.listOf("F3"), CollectionsKt.listOf("A4", "C5")),
                // F Minor Seventh
                new ChordPitches("F", "Fm7", CollectionsKt.listOf("F3"), CollectionsKt.listOf("G♯4", "C5")),
                // F Major Seventh
                new ChordPitches("F", "Fmaj7", CollectionsKt.listOf("F3"), CollectionsKt.listOf("A4", "C5")),
                // F Add 9
                new ChordPitches("F", "Fadd9", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "G4")),
                // F Minor Ninth
                new ChordPitches("F", "Fm9", CollectionsKt.listOf("F3"), CollectionsKt.listOf("G4", "C5")),
                // F Augmented
                new ChordPitches("F", "Faug", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A4")),
                // F Diminished
                new ChordPitches("F", "Fdim", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "G♯4")),
                // F Diminished Seventh
                new ChordPitches("F", "Fdim7", CollectionsKt.listOf("F3"), CollectionsKt.listOf("G♯4", "B4")),
                // F Dominant Ninth
                new ChordPitches("F", "F9", CollectionsKt.listOf("F3"), CollectionsKt.listOf("G4", "C5")),
                // F Suspended 2
                new ChordPitches("F", "Fsus2", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "G4")),
                // F Suspended 4
                new ChordPitches("F", "Fsus4", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A♯4")),
                // F Sixth
                new ChordPitches("F", "F6", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A4")),
                // F Minor Sixth
                new ChordPitches("F", "Fm6", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A♭4")),
                // F Eleventh
                new ChordPitches("F", "F11", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A4")),
                // F Thirteenth
                new ChordPitches("F", "F13", CollectionsKt.listOf("F3"), CollectionsKt.listOf("F4", "A4")),

                // G Major
                new ChordPitches("G", "G", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "B4")),
                // G Minor
                new ChordPitches("G", "Gm", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "A♯4")),
                // G Seventh
                new ChordPitches("G", "G7", CollectionsKt.listOf("G3"), CollectionsKt.listOf("B4", "D5")),
                // G Minor Seventh
                new ChordPitches("G", "Gm7", CollectionsKt.listOf("G3"), CollectionsKt.listOf("A♯4", "D5")),
                // G Major Seventh
                new ChordPitches("G", "Gmaj7", CollectionsKt.listOf("G3"), CollectionsKt.listOf("B4", "D5")),
                // G Add 9
                new ChordPitches("G", "Gadd9", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "A4")),
                // G Minor Ninth
                new ChordPitches("G", "Gm9", CollectionsKt.listOf("G3"), CollectionsKt.listOf("A4", "D5")),
                // G Augmented
                new ChordPitches("G", "Gaug", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "B4")),
                // G Diminished
                new ChordPitches("G", "Gdim", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "A♯4")),
                // G Diminished Seventh
                new ChordPitches("G", "Gdim7", CollectionsKt.listOf("G3"), CollectionsKt.listOf("A♯4", "C♯5")),
                // G Dominant Ninth
                new ChordPitches("G", "G9", CollectionsKt.listOf("G3"), CollectionsKt.listOf("A4", "D5")),
                // G Suspended 2
                new ChordPitches("G", "Gsus2", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "A4")),
                // G Suspended 4
                new ChordPitches("G", "Gsus4", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "C5")),
                // G Sixth
                new ChordPitches("G", "G6", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "B4")),
                // G Minor Sixth
                new ChordPitches("G", "Gm6", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "B♭4")),
                // G Eleventh
                new ChordPitches("G", "G11", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "B4")),
                // G Thirteenth
                new ChordPitches("G", "G13", CollectionsKt.listOf("G3"), CollectionsKt.listOf("G4", "B4")),

                // A Major
                new ChordPitches("A", "A", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C♯5")),
                // A Minor
                new ChordPitches("A", "Am", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C5")),
                // A Seventh
                new ChordPitches("A", "A7", CollectionsKt.listOf("A3"), CollectionsKt.listOf("C♯5", "E5")),
                // A Minor Seventh
                new ChordPitches("A", "Am7", CollectionsKt.listOf("A3"), CollectionsKt.listOf("C5", "E5")),
                // A Major Seventh
                new ChordPitches("A", "Amaj7", CollectionsKt.listOf("A3"), CollectionsKt.listOf("C♯5", "E5")),
                // A Add 9
                new ChordPitches("A", "Aadd9", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "B4")),
                // A Minor Ninth
                new ChordPitches("A", "Am9", CollectionsKt.listOf("A3"), CollectionsKt.listOf("B4", "E5")),
                // A Augmented
                new ChordPitches("A", "Aaug", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C♯5")),
                // A Diminished
                new ChordPitches("A", "Adim", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C5")),
                // A Diminished Seventh
                new ChordPitches("A", "Adim7", CollectionsKt.listOf("A3"), CollectionsKt.listOf("C5", "D♯5")),
                // A Dominant Ninth
                new ChordPitches("A", "A9", CollectionsKt.listOf("A3"), CollectionsKt.listOf("B4", "E5")),
                // A Suspended 2
                new ChordPitches("A", "Asus2", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "B4")),
                // A Suspended 4
                new ChordPitches("A", "Asus4", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "D5")),
                // A Sixth
                new ChordPitches("A", "A6", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C♯5")),
                // A Minor Sixth
                new ChordPitches("A", "Am6", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C5")),
                // A Eleventh
                new ChordPitches("A", "A11", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C♯5")),
                // A Thirteenth
                new ChordPitches("A", "A13", CollectionsKt.listOf("A3"), CollectionsKt.listOf("A4", "C♯5")),

                // B Major
                new ChordPitches("B", "B", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D♯5")),
                // B Minor
                new ChordPitches("B", "Bm", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D5")),
                // B Seventh
                new ChordPitches("B", "B7", CollectionsKt.listOf("B3"), CollectionsKt.listOf("D♯5", "F♯5")),
                // B Minor Seventh
                new ChordPitches("B", "Bm7", CollectionsKt.listOf("B3"), CollectionsKt.listOf("D5", "F♯5")),
                // B Major Seventh
                new ChordPitches("B", "Bmaj7", CollectionsKt.listOf("B3"), CollectionsKt.listOf("D♯5", "F♯5")),
                // B Add 9
                new ChordPitches("B", "Badd9", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "C♯5")),
                // B Minor Ninth
                new ChordPitches("B", "Bm9", CollectionsKt.listOf("B3"), CollectionsKt.listOf("C♯5", "F♯5")),
                // B Augmented
                new ChordPitches("B", "Baug", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D♯5")),
                // B Diminished
                new ChordPitches("B", "Bdim", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D5")),
                // B Diminished Seventh
                new ChordPitches("B", "Bdim7", CollectionsKt.listOf("B3"), CollectionsKt.listOf("D5", "F5")),
                // B Dominant Ninth
                new ChordPitches("B", "B9", CollectionsKt.listOf("B3"), CollectionsKt.listOf("C♯5", "F♯5")),
                // B Suspended 2
                new ChordPitches("B", "Bsus2", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "C♯5")),
                // B Suspended 4
                new ChordPitches("B", "Bsus4", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "E5")),
                // B Sixth
                new ChordPitches("B", "B6", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D♯5")),
                // B Minor Sixth
                new ChordPitches("B", "Bm6", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D5")),
                // B Eleventh
                new ChordPitches("B", "B11", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D♯5")),
                // B Thirteenth
                new ChordPitches("B", "B13", CollectionsKt.listOf("B3"), CollectionsKt.listOf("B4", "D♯5"))
        );
    }
}
