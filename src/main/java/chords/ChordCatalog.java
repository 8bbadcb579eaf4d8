package chords;

import java.util.List;

import app.settings.ChordPitches;
import util.ListUtils;

/**
 * Holds a fixed list of chord definitions keyed by root letter and chord name. The class declares
 * no fields, so instances carry no state. Every instance returns the same catalog contents.
 */
public final class ChordCatalog {

    /**
     * Returns the whole catalog in a fixed order. Entries are grouped by root in the order C, D,
     * E, F, G, A, B. Within each group the names follow one sequence: plain, m, 7, m7, maj7, add9,
     * m9, aug, dim, dim7, 9, sus2, sus4, 6, m6, 11, 13. Any entry can be found at root index times
     * 17 plus suffix index. For example, "Gm7" is at 4 * 17 + 3 = 71. Inserting or removing an
     * entry shifts every position after it. Adding a name to only one root also breaks the equal
     * group size of 17 that this index arithmetic depends on. The method reads no fields and takes
     * no input, so every call yields entries with the same contents in the same order.
     */
    public List<ChordPitches> getChords() {
        // Every entry's pitch list holds exactly one pitch: the root letter followed by octave 3,
        // such as "C3" for each of the seventeen C chords. Chords that share a root therefore
        // carry identical pitch lists, and only the second argument tells "Cm" apart from "Cmaj7".
        // The first argument is always the bare root letter and the second always starts with it,
        // so a new entry should keep those two consistent with each other and with the pitch
        // string. The trailing null, 8 and null arguments are the same on all entries. The array
        // literal is built inside the method, so every call makes new ChordPitches objects rather
        // than sharing one set between callers. The result is 119 entries: seven roots times
        // seventeen names. Only the natural letters C, D, E, F, G, A and B appear as roots, with
        // no sharp or flat roots.
        return ListUtils.listOf( new ChordPitches[]{
            // Root C (C3)
                new ChordPitches("C","C", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C7", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm7", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cmaj7", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cadd9", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm9", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Caug", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cdim", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cdim7", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C9", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Csus2", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Csus4", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C6", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm6", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C11", ListUtils.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C13", ListUtils.listOf(new String[]{"C3"}), null, 8, null),

            // Root D (D3)
                new ChordPitches("D","D", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D7", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm7", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dmaj7", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dadd9", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm9", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Daug", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Ddim", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Ddim7", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D9", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dsus2", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dsus4", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D6", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm6", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D11", ListUtils.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D13", ListUtils.listOf(new String[]{"D3"}), null, 8, null),

            // Root E (E3)
                new ChordPitches("E","E", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E7", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em7", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Emaj7", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Eadd9", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em9", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Eaug", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Edim", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Edim7", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E9", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Esus2", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Esus4", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E6", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em6", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E11", ListUtils.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E13", ListUtils.listOf(new String[]{"E3"}), null, 8, null),

            // Root F (F3)
                new ChordPitches("F","F", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F7", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm7", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fmaj7", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fadd9", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm9", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Faug", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fdim", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fdim7", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F9", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fsus2", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fsus4", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F6", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm6", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F11", ListUtils.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F13", ListUtils.listOf(new String[]{"F3"}), null, 8, null),


            // Root G (G3)
                new ChordPitches("G","G", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G7", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm7", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gmaj7", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gadd9", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm9", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gaug", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gdim", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gdim7", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G9", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gsus2", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gsus4", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G6", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm6", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G11", ListUtils.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G13", ListUtils.listOf(new String[]{"G3"}), null, 8, null),

            // Root A (A3)
                new ChordPitches("A","A", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A7", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am7", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Amaj7", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Aadd9", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am9", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Aaug", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Adim", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Adim7", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A9", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Asus2", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Asus4", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A6", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am6", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A11", ListUtils.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A13", ListUtils.listOf(new String[]{"A3"}), null, 8, null),




            // Root B (B3)
                new ChordPitches("B","B", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B7", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm7", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bmaj7", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Badd9", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm9", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Baug", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bdim", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bdim7", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B9", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bsus2", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bsus4", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B6", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm6", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B11", ListUtils.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B13", ListUtils.listOf(new String[]{"B3"}), null, 8, null),

                } );
    }
}
