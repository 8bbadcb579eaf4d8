/*
 * Builds a fixed catalog of 119 chord entries: the seven natural roots C, D, E, F, G, A and B,
 * each paired with the same 17 chord names. Each entry holds its root letter, a chord name
 * beginning with that letter, a one-element pitch list with the root in octave 3, and the same
 * trailing arguments. The catalog is created fresh on each call rather than kept in a field, so no
 * state is shared between calls and callers may call in any order. Within a root group, entries
 * differ only in the chord-name string, because every pitch list holds just the root note.
 */
package chords;

import java.util.List;

import app.settings.ChordPitches;
import kotlin.collections.CollectionsKt;

/**
 * Has no fields and no constructor logic, so every instance behaves the same and the class can be
 * created wherever the list is needed. Being final, the catalog contents cannot be changed by
 * subclassing. Any change in roots or chord names has to be made directly in the literal below.
 */
public final class ChordCatalog {

    /**
     * Returns the entries in a fixed order: roots go C, D, E, F, G, A, B, and within each root the
     * names follow the same 17-step order (major, m, 7, m7, maj7, add9, m9, aug, dim, dim7, 9,
     * sus2, sus4, 6, m6, 11, 13). An entry's position is therefore rootIndex * 17 + nameIndex; for
     * example, Em7 has root index 2 and name index 3, giving 2 * 17 + 3 = 37, and the last entry,
     * B13, sits at 6 * 17 + 16 = 118. Code that relies on these positions must be updated if a
     * root or name is added, removed or reordered. Each call builds new ChordPitches objects, so
     * objects from two calls are never the same instance.
     */
    public List<ChordPitches> getChords() {
        // Every constructor call follows one pattern: the root letter, the full chord name with
        // that letter as its prefix, a one-element list with the root in octave 3 (for example
        // "E3" for all E chords), and then null, 8, null, which are the same in every entry.
        // Because the pitch list depends only on the root, C, Cm and C13 carry identical pitch
        // lists, and only the name string tells them apart. New entries should keep the name
        // prefix equal to the root string and keep the octave-3 root pitch, or they will no longer
        // match the rest of the catalog. Sharp and flat roots are not part of the list.
        return CollectionsKt.listOf( new ChordPitches[]{
            // Root C (C3)
                new ChordPitches("C","C", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C7", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm7", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cmaj7", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cadd9", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm9", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Caug", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cdim", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cdim7", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C9", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Csus2", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Csus4", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C6", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","Cm6", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C11", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),
                new ChordPitches("C","C13", CollectionsKt.listOf(new String[]{"C3"}), null, 8, null),

            // Root D (D3)
                new ChordPitches("D","D", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D7", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm7", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dmaj7", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dadd9", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm9", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Daug", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Ddim", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Ddim7", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D9", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dsus2", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dsus4", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D6", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","Dm6", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D11", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),
                new ChordPitches("D","D13", CollectionsKt.listOf(new String[]{"D3"}), null, 8, null),

            // Root E (E3)
                new ChordPitches("E","E", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E7", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em7", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Emaj7", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Eadd9", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em9", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Eaug", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Edim", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Edim7", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E9", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Esus2", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Esus4", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E6", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","Em6", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E11", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),
                new ChordPitches("E","E13", CollectionsKt.listOf(new String[]{"E3"}), null, 8, null),

            // Root F (F3)
                new ChordPitches("F","F", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F7", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm7", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fmaj7", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fadd9", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm9", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Faug", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fdim", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fdim7", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F9", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fsus2", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fsus4", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F6", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","Fm6", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F11", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),
                new ChordPitches("F","F13", CollectionsKt.listOf(new String[]{"F3"}), null, 8, null),


            // Root G (G3)
                new ChordPitches("G","G", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G7", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm7", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gmaj7", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gadd9", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm9", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gaug", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gdim", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gdim7", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G9", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gsus2", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gsus4", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G6", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","Gm6", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G11", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),
                new ChordPitches("G","G13", CollectionsKt.listOf(new String[]{"G3"}), null, 8, null),

            // Root A (A3)
                new ChordPitches("A","A", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A7", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am7", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Amaj7", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Aadd9", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am9", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Aaug", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Adim", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Adim7", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A9", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Asus2", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Asus4", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A6", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","Am6", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A11", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),
                new ChordPitches("A","A13", CollectionsKt.listOf(new String[]{"A3"}), null, 8, null),




            // Root B (B3)
                new ChordPitches("B","B", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B7", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm7", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bmaj7", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Badd9", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm9", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Baug", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bdim", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bdim7", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B9", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bsus2", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bsus4", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B6", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","Bm6", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B11", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),
                new ChordPitches("B","B13", CollectionsKt.listOf(new String[]{"B3"}), null, 8, null),

                } );
    }
}
