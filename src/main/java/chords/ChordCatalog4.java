/*
 * Builds a fixed table of 119 chord entries and returns it as one list. Each entry is a
 * ChordPitches made from four values: a one-letter group (C, D, E, F, G, A or B), a chord name, a
 * list of two note strings and a list of three note strings. Each note is written as a letter, an
 * optional ♯ or ♭, and an octave digit. The single method creates every entry as a local, stores
 * them into an array in a set order and wraps that array with Kotlin's listOf. No field is kept,
 * so each call builds all 119 objects again and separate callers share nothing.
 */
package chords;

import java.util.List;

import app.settings.ChordPitches;
import kotlin.collections.CollectionsKt;

/**
 * Final and without fields, so getChords depends only on its own literals and gives the same
 * content on every call, whichever instance it runs on.
 */
public final class ChordCatalog4 {
    /**
     * Returns a raw List, so callers receive elements typed as Object and must cast them to
     * ChordPitches. List position encodes group and name: groups C, D, E, F, G, A, B count as 0 to
     * 6, each holding seventeen names in one fixed order (plain letter, m, 7, m7, maj7, add9, m9,
     * aug, dim, dim7, 9, sus2, sus4, 6, m6, 11, 13), so index = group * 17 + name position.
     * Example: Gmaj7 is group 4, name position 4, giving 4 * 17 + 4 = 72.
     */
    public List getChords() {
        // The length must equal the number of stores below: 7 groups of 17 entries give 119. A
        // store past the end throws ArrayIndexOutOfBoundsException. A slot never assigned stays
        // null and reaches callers as a null list element.
        ChordPitches[] chords = new ChordPitches[119];

        // C 组
        ChordPitches chord1 = new ChordPitches(
                "C",
                "C",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "E4", "G4"})
        );
        // Each new String[] is passed to listOf as its whole vararg array, so the list holds those
        // notes in the written order. In every entry the two-note list starts with the group
        // letter in octave 3, and both lists are written from low to high pitch. Cm keeps the
        // plain C entry's lists except for the middle note of the three-note list, which moves
        // from E4 to D♯4.
        ChordPitches chord2 = new ChordPitches(
                "C",
                "Cm",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "D♯4", "G4"})
        );
        // The three-note list leaves out the group note. C shows up only in the two-note list, and
        // the same holds for Cm7, Cmaj7, Cm9, Cdim7, C9, C11 and C13, whose three-note lists all
        // start above C4.
        ChordPitches chord3 = new ChordPitches(
                "C",
                "C7",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"E4", "G4", "A♯4"})
        );
        // Differs from C7 only in the first note of the three-note list, D♯4 against E4. The
        // two-note pair C3, G3 is the same.
        ChordPitches chord4 = new ChordPitches(
                "C",
                "Cm7",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"D♯4", "G4", "A♯4"})
        );
        // Against C7 only the top note changes: B4 here, A♯4 there. The maj7 entry relates the
        // same way to the 7 entry in the D group below.
        ChordPitches chord5 = new ChordPitches(
                "C",
                "Cmaj7",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"E4", "G4", "B4"})
        );
        // The three notes sit on consecutive letters C4, D4, E4. The add9 entry of every group
        // uses this shape, starting on its own group note in octave 4, for example D4, E4, F♯4 and
        // B4, C♯5, D♯5.
        ChordPitches chord6 = new ChordPitches(
                "C",
                "Cadd9",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "D4", "E4"})
        );
        // The two-note list is not constant within a group. Cm9 pairs C3 with D♯3 instead of G3,
        // and the m9 entry of each group likewise pairs its group note with a note other than the
        // one its plain entry uses (D3 with F3, A3 with C4, and so on).
        ChordPitches chord7 = new ChordPitches(
                "C",
                "Cm9",
                CollectionsKt.listOf(new String[]{"C3", "D♯3"}),
                CollectionsKt.listOf(new String[]{"D4", "G4", "A♯4"})
        );
        // Every aug entry puts the second two-note entry eight half steps above the group note,
        // G♯3 here. The same letter reappears as the top of its three-note list (G♯4). Counting up
        // from C: C♯, D, D♯, E, F, F♯, G, G♯ is eight steps.
        ChordPitches chord8 = new ChordPitches(
                "C",
                "Caug",
                CollectionsKt.listOf(new String[]{"C3", "G♯3"}),
                CollectionsKt.listOf(new String[]{"C4", "E4", "G♯4"})
        );
        // Every dim entry puts the second two-note entry six half steps above the group note: F♯3
        // here, G♯3 for D, B3 for F, F4 for B.
        ChordPitches chord9 = new ChordPitches(
                "C",
                "Cdim",
                CollectionsKt.listOf(new String[]{"C3", "F♯3"}),
                CollectionsKt.listOf(new String[]{"C4", "D♯4", "F♯4"})
        );
        // Reuses Cdim's two-note list. Its three-note list drops C4 and adds A4 on top, so it
        // keeps D♯4 and F♯4 from Cdim.
        ChordPitches chord10 = new ChordPitches(
                "C",
                "Cdim7",
                CollectionsKt.listOf(new String[]{"C3", "F♯3"}),
                CollectionsKt.listOf(new String[]{"D♯4", "F♯4", "A4"})
        );
        ChordPitches chord11 = new ChordPitches(
                "C",
                "C9",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"D4", "G4", "A♯4"})
        );
        // The sus2 and sus4 entries keep C4 and G4, the outer notes of the plain C list, and
        // replace only the middle note: D4 for sus2, F4 for sus4.
        ChordPitches chord12 = new ChordPitches(
                "C",
                "Csus2",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "D4", "G4"})
        );
        ChordPitches chord13 = new ChordPitches(
                "C",
                "Csus4",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "F4", "G4"})
        );
        // Keeps C4 and E4 from the plain C list and swaps its top note G4 for A4.
        ChordPitches chord14 = new ChordPitches(
                "C",
                "C6",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "E4", "A4"})
        );
        // Writes a flat, E♭4, where Cm and Cm7 write sharps (D♯4). The strings pass through
        // unchanged, so any comparison by note text treats E♭4 and D♯4 as different values.
        ChordPitches chord15 = new ChordPitches(
                "C",
                "Cm6",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"C4", "E♭4", "G4"})
        );
        // Uses B♭4, another flat. C7 and Cm7 write A♯4 instead, and nothing in this method
        // converts one spelling to the other.
        ChordPitches chord16 = new ChordPitches(
                "C",
                "C11",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"D4", "F4", "B♭4"})
        );
        // Last entry of the C group, stored at index 16. The D group repeats the same seventeen
        // names in the same order, and the index arithmetic described on getChords depends on
        // that.
        ChordPitches chord17 = new ChordPitches(
                "C",
                "C13",
                CollectionsKt.listOf(new String[]{"C3", "G3"}),
                CollectionsKt.listOf(new String[]{"D4", "F4", "A4"})
        );

        // D调 组
        ChordPitches chord18 = new ChordPitches(
                "D",
                "D",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "F♯4", "A4"})
        );
        // Keeps D's two-note list and changes only the middle of the three-note list, F♯4 to F4.
        // The m entry of each group follows this pattern against its plain entry.
        ChordPitches chord19 = new ChordPitches(
                "D",
                "Dm",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "F4", "A4"})
        );
        // Here the three-note list reaches octave 5. Octave digits increase between B and C, so C5
        // is the note just above B4, and the list stays ascending across that boundary.
        ChordPitches chord20 = new ChordPitches(
                "D",
                "D7",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"F♯4", "A4", "C5"})
        );
        ChordPitches chord21 = new ChordPitches(
                "D",
                "Dm7",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"F4", "A4", "C5"})
        );
        // Top note C♯5 against C5 in D7. As in the C group, the maj7 entry differs from the 7
        // entry only in its top note.
        ChordPitches chord22 = new ChordPitches(
                "D",
                "Dmaj7",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"F♯4", "A4", "C♯5"})
        );
        ChordPitches chord23 = new ChordPitches(
                "D",
                "Dadd9",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "E4", "F♯4"})
        );
        ChordPitches chord24 = new ChordPitches(
                "D",
                "Dm9",
                CollectionsKt.listOf(new String[]{"D3", "F3"}),
                CollectionsKt.listOf(new String[]{"E4", "A4", "C5"})
        );
        ChordPitches chord25 = new ChordPitches(
                "D",
                "Daug",
                CollectionsKt.listOf(new String[]{"D3", "A♯3"}),
                CollectionsKt.listOf(new String[]{"D4", "F♯4", "A♯4"})
        );
        // G♯3 is six half steps above D3, the dim pattern. Ddim7 just below reuses this same
        // two-note list.
        ChordPitches chord26 = new ChordPitches(
                "D",
                "Ddim",
                CollectionsKt.listOf(new String[]{"D3", "G♯3"}),
                CollectionsKt.listOf(new String[]{"D4", "F4", "G♯4"})
        );
        ChordPitches chord27 = new ChordPitches(
                "D",
                "Ddim7",
                CollectionsKt.listOf(new String[]{"D3", "G♯3"}),
                CollectionsKt.listOf(new String[]{"F4", "G♯4", "B4"})
        );
        ChordPitches chord28 = new ChordPitches(
                "D",
                "D9",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"E4", "A4", "C5"})
        );
        ChordPitches chord29 = new ChordPitches(
                "D",
                "Dsus2",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "E4", "A4"})
        );
        ChordPitches chord30 = new ChordPitches(
                "D",
                "Dsus4",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "G4", "A4"})
        );
        ChordPitches chord31 = new ChordPitches(
                "D",
                "D6",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "F♯4", "B4"})
        );
        ChordPitches chord32 = new ChordPitches(
                "D",
                "Dm6",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"D4", "F4", "A4"})
        );
        // Like the other 11 and 13 entries, the three-note list leaves out the group letter. It
        // starts on C4 here, below the D4 the plain D entry begins with.
        ChordPitches chord33 = new ChordPitches(
                "D",
                "D11",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"C4", "E4", "G4"})
        );
        ChordPitches chord34 = new ChordPitches(
                "D",
                "D13",
                CollectionsKt.listOf(new String[]{"D3", "A3"}),
                CollectionsKt.listOf(new String[]{"C4", "E4", "G4"})
        );

        // E调 组
        ChordPitches chord35 = new ChordPitches(
                "E",
                "E",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "G♯4", "B4"})
        );
        // The E group stores at indexes 34 to 50, starting with the plain E entry just above.
        ChordPitches chord36 = new ChordPitches(
                "E",
                "Em",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "G4", "B4"})
        );
        ChordPitches chord37 = new ChordPitches(
                "E",
                "E7",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"G♯4", "B4", "D5"})
        );
        ChordPitches chord38 = new ChordPitches(
                "E",
                "Em7",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"G4", "B4", "D5"})
        );
        ChordPitches chord39 = new ChordPitches(
                "E",
                "Emaj7",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"G♯4", "B4", "D♯5"})
        );
        ChordPitches chord40 = new ChordPitches(
                "E",
                "Eadd9",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "F♯4", "G♯4"})
        );
        ChordPitches chord41 = new ChordPitches(
                "E",
                "Em9",
                CollectionsKt.listOf(new String[]{"E3", "G3"}),
                CollectionsKt.listOf(new String[]{"F♯4", "B4", "D5"})
        );
        // The two-note list itself crosses into octave 4 here: C4 is eight half steps above E3.
        // From the F group on, even the plain entries pair octave 3 with octave 4.
        ChordPitches chord42 = new ChordPitches(
                "E",
                "Eaug",
                CollectionsKt.listOf(new String[]{"E3", "C4"}),
                CollectionsKt.listOf(new String[]{"E4", "G♯4", "C5"})
        );
        ChordPitches chord43 = new ChordPitches(
                "E",
                "Edim",
                CollectionsKt.listOf(new String[]{"E3", "A♯3"}),
                CollectionsKt.listOf(new String[]{"E4", "G4", "A♯4"})
        );
        // Top note C♯5. Every dim7 entry in the table shares its two-note list with the dim entry
        // stored right before it.
        ChordPitches chord44 = new ChordPitches(
                "E",
                "Edim7",
                CollectionsKt.listOf(new String[]{"E3", "A♯3"}),
                CollectionsKt.listOf(new String[]{"G4", "A♯4", "C♯5"})
        );
        ChordPitches chord45 = new ChordPitches(
                "E",
                "E9",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"F♯4", "B4", "D5"})
        );
        ChordPitches chord46 = new ChordPitches(
                "E",
                "Esus2",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "F♯4", "B4"})
        );
        ChordPitches chord47 = new ChordPitches(
                "E",
                "Esus4",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "A4", "B4"})
        );
        ChordPitches chord48 = new ChordPitches(
                "E",
                "E6",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "G♯4", "C♯5"})
        );
        ChordPitches chord49 = new ChordPitches(
                "E",
                "Em6",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"E4", "G4", "B4"})
        );
        ChordPitches chord50 = new ChordPitches(
                "E",
                "E11",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"D4", "F♯4", "A4"})
        );
        // Ends the E group at index 50. Its three notes F♯4, A4, C♯5 again omit the group letter
        // E.
        ChordPitches chord51 = new ChordPitches(
                "E",
                "E13",
                CollectionsKt.listOf(new String[]{"E3", "B3"}),
                CollectionsKt.listOf(new String[]{"F♯4", "A4", "C♯5"})
        );

        // F调 组
        ChordPitches chord52 = new ChordPitches(
                "F",
                "F",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "A4", "C5"})
        );
        // The two-note list F3, C4 spans octave 3 and octave 4 because C4 follows B3. Each entry
        // from here through the B group has at least one note in octave 4 or above in that list.
        ChordPitches chord53 = new ChordPitches(
                "F",
                "Fm",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "G♯4", "C5"})
        );
        ChordPitches chord54 = new ChordPitches(
                "F",
                "F7",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"A4", "C5", "D♯5"})
        );
        ChordPitches chord55 = new ChordPitches(
                "F",
                "Fm7",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"G♯4", "C5", "D♯5"})
        );
        ChordPitches chord56 = new ChordPitches(
                "F",
                "Fmaj7",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"A4", "C5", "E5"})
        );
        ChordPitches chord57 = new ChordPitches(
                "F",
                "Fadd9",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "G4", "A4"})
        );
        // Pairs F3 with G♯3, the m9 variation. G♯ is also the minor middle note written in Fm.
        ChordPitches chord58 = new ChordPitches(
                "F",
                "Fm9",
                CollectionsKt.listOf(new String[]{"F3", "G♯3"}),
                CollectionsKt.listOf(new String[]{"G4", "C5", "D♯5"})
        );
        ChordPitches chord59 = new ChordPitches(
                "F",
                "Faug",
                CollectionsKt.listOf(new String[]{"F3", "C♯4"}),
                CollectionsKt.listOf(new String[]{"F4", "A4", "C♯5"})
        );
        // B3 is six half steps above F3, so this dim list stays inside octave 3, while most F
        // entries reach C4.
        ChordPitches chord60 = new ChordPitches(
                "F",
                "Fdim",
                CollectionsKt.listOf(new String[]{"F3", "B3"}),
                CollectionsKt.listOf(new String[]{"F4", "G♯4", "B4"})
        );
        ChordPitches chord61 = new ChordPitches(
                "F",
                "Fdim7",
                CollectionsKt.listOf(new String[]{"F3", "B3"}),
                CollectionsKt.listOf(new String[]{"G♯4", "B4", "D5"})
        );
        ChordPitches chord62 = new ChordPitches(
                "F",
                "F9",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"G4", "C5", "D♯5"})
        );
        ChordPitches chord63 = new ChordPitches(
                "F",
                "Fsus2",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "G4", "C5"})
        );
        ChordPitches chord64 = new ChordPitches(
                "F",
                "Fsus4",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "A♯4", "C5"})
        );
        ChordPitches chord65 = new ChordPitches(
                "F",
                "F6",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "A4", "D5"})
        );
        // Writes A♭4 as the middle note, while Fm writes G♯4. The two strings differ even though
        // the list positions match, so text lookups see them as different notes.
        ChordPitches chord66 = new ChordPitches(
                "F",
                "Fm6",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"F4", "A♭4", "C5"})
        );
        // Uses two flats, E♭4 and B♭4. F7 and Fm7 write D♯5 and Fsus4 writes A♯4, so the F group
        // mixes both spellings.
        ChordPitches chord67 = new ChordPitches(
                "F",
                "F11",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"E♭4", "G4", "B♭4"})
        );
        // Last F entry, stored at index 67. Its B♭4 is one more flat spelling in the group.
        ChordPitches chord68 = new ChordPitches(
                "F",
                "F13",
                CollectionsKt.listOf(new String[]{"F3", "C4"}),
                CollectionsKt.listOf(new String[]{"G4", "B♭4", "D5"})
        );

        // G调 组
        ChordPitches chord69 = new ChordPitches(
                "G",
                "G",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "B4", "D5"})
        );
        ChordPitches chord70 = new ChordPitches(
                "G",
                "Gm",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "A♯4", "D5"})
        );
        ChordPitches chord71 = new ChordPitches(
                "G",
                "G7",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"B4", "D5", "F5"})
        );
        ChordPitches chord72 = new ChordPitches(
                "G",
                "Gm7",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"A♯4", "D5", "F5"})
        );
        // Stored at index 72, the worked example on getChords. F♯5 on top differs from G7's F5,
        // the same maj7-against-7 pattern as in earlier groups.
        ChordPitches chord73 = new ChordPitches(
                "G",
                "Gmaj7",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"B4", "D5", "F♯5"})
        );
        ChordPitches chord74 = new ChordPitches(
                "G",
                "Gadd9",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "A4", "B4"})
        );
        ChordPitches chord75 = new ChordPitches(
                "G",
                "Gm9",
                CollectionsKt.listOf(new String[]{"G3", "A♯3"}),
                CollectionsKt.listOf(new String[]{"A4", "D5", "F5"})
        );
        // D♯4 is eight half steps above G3, the aug pattern. It repeats as D♯5 at the top of the
        // three-note list.
        ChordPitches chord76 = new ChordPitches(
                "G",
                "Gaug",
                CollectionsKt.listOf(new String[]{"G3", "D♯4"}),
                CollectionsKt.listOf(new String[]{"G4", "B4", "D♯5"})
        );
        ChordPitches chord77 = new ChordPitches(
                "G",
                "Gdim",
                CollectionsKt.listOf(new String[]{"G3", "C♯4"}),
                CollectionsKt.listOf(new String[]{"G4", "A♯4", "C♯5"})
        );
        ChordPitches chord78 = new ChordPitches(
                "G",
                "Gdim7",
                CollectionsKt.listOf(new String[]{"G3", "C♯4"}),
                CollectionsKt.listOf(new String[]{"A♯4", "C♯5", "E5"})
        );
        ChordPitches chord79 = new ChordPitches(
                "G",
                "G9",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"A4", "D5", "F5"})
        );
        ChordPitches chord80 = new ChordPitches(
                "G",
                "Gsus2",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "A4", "D5"})
        );
        ChordPitches chord81 = new ChordPitches(
                "G",
                "Gsus4",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "C5", "D5"})
        );
        ChordPitches chord82 = new ChordPitches(
                "G",
                "G6",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "B4", "E5"})
        );
        // Writes B♭4 where Gm writes A♯4 for the middle note. Any code matching notes by text must
        // accept both forms.
        ChordPitches chord83 = new ChordPitches(
                "G",
                "Gm6",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"G4", "B♭4", "D5"})
        );
        ChordPitches chord84 = new ChordPitches(
                "G",
                "G11",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"F4", "A4", "C5"})
        );
        // Ends the G group at index 84. Its notes A4, C5, E5 omit G.
        ChordPitches chord85 = new ChordPitches(
                "G",
                "G13",
                CollectionsKt.listOf(new String[]{"G3", "D4"}),
                CollectionsKt.listOf(new String[]{"A4", "C5", "E5"})
        );

        // A调 组
        ChordPitches chord86 = new ChordPitches(
                "A",
                "A",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "C♯5", "E5"})
        );
        ChordPitches chord87 = new ChordPitches(
                "A",
                "Am",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "C5", "E5"})
        );
        // The three-note list reaches G5 and contains no A. A is carried only by A3 in the
        // two-note list.
        ChordPitches chord88 = new ChordPitches(
                "A",
                "A7",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"C♯5", "E5", "G5"})
        );
        ChordPitches chord89 = new ChordPitches(
                "A",
                "Am7",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"C5", "E5", "G5"})
        );
        // G♯5 on top, against G5 in A7, keeping the maj7 pattern.
        ChordPitches chord90 = new ChordPitches(
                "A",
                "Amaj7",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"C♯5", "E5", "G♯5"})
        );
        ChordPitches chord91 = new ChordPitches(
                "A",
                "Aadd9",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "B4", "C♯5"})
        );
        ChordPitches chord92 = new ChordPitches(
                "A",
                "Am9",
                CollectionsKt.listOf(new String[]{"A3", "C4"}),
                CollectionsKt.listOf(new String[]{"B4", "E5", "G5"})
        );
        // The aug note is written F4 and F5, a plain letter eight half steps above A, where most
        // aug entries use a sharp. The strings are stored as given.
        ChordPitches chord93 = new ChordPitches(
                "A",
                "Aaug",
                CollectionsKt.listOf(new String[]{"A3", "F4"}),
                CollectionsKt.listOf(new String[]{"A4", "C♯5", "F5"})
        );
        ChordPitches chord94 = new ChordPitches(
                "A",
                "Adim",
                CollectionsKt.listOf(new String[]{"A3", "D♯4"}),
                CollectionsKt.listOf(new String[]{"A4", "C5", "D♯5"})
        );
        ChordPitches chord95 = new ChordPitches(
                "A",
                "Adim7",
                CollectionsKt.listOf(new String[]{"A3", "D♯4"}),
                CollectionsKt.listOf(new String[]{"C5", "D♯5", "F♯5"})
        );
        ChordPitches chord96 = new ChordPitches(
                "A",
                "A9",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"B4", "E5", "G5"})
        );
        ChordPitches chord97 = new ChordPitches(
                "A",
                "Asus2",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "B4", "E5"})
        );
        ChordPitches chord98 = new ChordPitches(
                "A",
                "Asus4",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "D5", "E5"})
        );
        ChordPitches chord99 = new ChordPitches(
                "A",
                "A6",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "C♯5", "F♯5"})
        );
        ChordPitches chord100 = new ChordPitches(
                "A",
                "Am6",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"A4", "C5", "E5"})
        );
        // The notes are G4, C♯5, D5. Like every 11 entry, the three-note list omits the group
        // letter.
        ChordPitches chord101 = new ChordPitches(
                "A",
                "A11",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"G4", "C♯5", "D5"})
        );
        ChordPitches chord102 = new ChordPitches(
                "A",
                "A13",
                CollectionsKt.listOf(new String[]{"A3", "E4"}),
                CollectionsKt.listOf(new String[]{"B4", "D5", "F♯5"})
        );

        // B调 组
        ChordPitches chord103 = new ChordPitches(
                "B",
                "B",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "D♯5", "F♯5"})
        );
        // Keeps B's two-note list and lowers only the middle note, D♯5 to D5, the minor pattern
        // again.
        ChordPitches chord104 = new ChordPitches(
                "B",
                "Bm",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "D5", "F♯5"})
        );
        ChordPitches chord105 = new ChordPitches(
                "B",
                "B7",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"D♯5", "F♯5", "A5"})
        );
        ChordPitches chord106 = new ChordPitches(
                "B",
                "Bm7",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"D5", "F♯5", "A5"})
        );
        // Holds the highest note in the table, A♯5. The lowest anywhere is C3, so every note
        // string falls within octaves 3 to 5.
        ChordPitches chord107 = new ChordPitches(
                "B",
                "Bmaj7",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"D♯5", "F♯5", "A♯5"})
        );
        ChordPitches chord108 = new ChordPitches(
                "B",
                "Badd9",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "C♯5", "D♯5"})
        );
        ChordPitches chord109 = new ChordPitches(
                "B",
                "Bm9",
                CollectionsKt.listOf(new String[]{"B3", "D4"}),
                CollectionsKt.listOf(new String[]{"C♯5", "F♯5", "A5"})
        );
        ChordPitches chord110 = new ChordPitches(
                "B",
                "Baug",
                CollectionsKt.listOf(new String[]{"B3", "G4"}),
                CollectionsKt.listOf(new String[]{"B4", "D♯5", "G5"})
        );
        ChordPitches chord111 = new ChordPitches(
                "B",
                "Bdim",
                CollectionsKt.listOf(new String[]{"B3", "F4"}),
                CollectionsKt.listOf(new String[]{"B4", "D5", "F5"})
        );
        // Reuses Bdim's two-note list B3, F4. The three-note list drops B4 and adds G♯5 above D5
        // and F5.
        ChordPitches chord112 = new ChordPitches(
                "B",
                "Bdim7",
                CollectionsKt.listOf(new String[]{"B3", "F4"}),
                CollectionsKt.listOf(new String[]{"D5", "F5", "G♯5"})
        );
        ChordPitches chord113 = new ChordPitches(
                "B",
                "B9",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"C♯5", "F♯5", "A5"})
        );
        ChordPitches chord114 = new ChordPitches(
                "B",
                "Bsus2",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "C♯5", "F♯5"})
        );
        ChordPitches chord115 = new ChordPitches(
                "B",
                "Bsus4",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "E5", "F♯5"})
        );
        ChordPitches chord116 = new ChordPitches(
                "B",
                "B6",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "D♯5", "G♯5"})
        );
        ChordPitches chord117 = new ChordPitches(
                "B",
                "Bm6",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"B4", "D5", "F♯5"})
        );
        ChordPitches chord118 = new ChordPitches(
                "B",
                "B11",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"A4", "C♯5", "E5"})
        );
        // The 119th and final entry, so it must land in array slot 118, the last valid index for
        // length 119.
        ChordPitches chord119 = new ChordPitches(
                "B",
                "B13",
                CollectionsKt.listOf(new String[]{"B3", "F♯4"}),
                CollectionsKt.listOf(new String[]{"C♯5", "E5", "G♯5"})
        );
        // 汇总成列表
        chords[0] = chord1;
        // Slot i receives chord(i + 1). This store order, not the declaration order, sets list
        // positions, so a new entry has to be both declared and stored at its intended index, with
        // the array length adjusted to match.
        chords[1] = chord2;
        chords[2] = chord3;
        chords[3] = chord4;
        chords[4] = chord5;
        chords[5] = chord6;
        chords[6] = chord7;
        chords[7] = chord8;
        chords[8] = chord9;
        chords[9] = chord10;
        chords[10] = chord11;
        chords[11] = chord12;
        chords[12] = chord13;
        chords[13] = chord14;
        chords[14] = chord15;
        chords[15] = chord16;
        chords[16] = chord17;
        // Index 17 opens the D group, which is 1 * 17 under the group * 17 + name position rule.
        chords[17] = chord18;
        chords[18] = chord19;
        chords[19] = chord20;
        chords[20] = chord21;
        chords[21] = chord22;
        chords[22] = chord23;
        chords[23] = chord24;
        chords[24] = chord25;
        chords[25] = chord26;
        chords[26] = chord27;
        chords[27] = chord28;
        chords[28] = chord29;
        chords[29] = chord30;
        chords[30] = chord31;
        chords[31] = chord32;
        chords[32] = chord33;
        chords[33] = chord34;
        // Index 34 = 2 * 17 opens the E group.
        chords[34] = chord35;
        chords[35] = chord36;
        chords[36] = chord37;
        chords[37] = chord38;
        chords[38] = chord39;
        chords[39] = chord40;
        chords[40] = chord41;
        chords[41] = chord42;
        chords[42] = chord43;
        chords[43] = chord44;
        chords[44] = chord45;
        chords[45] = chord46;
        chords[46] = chord47;
        chords[47] = chord48;
        chords[48] = chord49;
        chords[49] = chord50;
        chords[50] = chord51;
        // Index 51 = 3 * 17 opens the F group.
        chords[51] = chord52;
        chords[52] = chord53;
        chords[53] = chord54;
        chords[54] = chord55;
        chords[55] = chord56;
        chords[56] = chord57;
        chords[57] = chord58;
        chords[58] = chord59;
        chords[59] = chord60;
        chords[60] = chord61;
        chords[61] = chord62;
        chords[62] = chord63;
        chords[63] = chord64;
        chords[64] = chord65;
        chords[65] = chord66;
        chords[66] = chord67;
        chords[67] = chord68;
        // Index 68 = 4 * 17 opens the G group. Adding 4 for maj7 gives the 72 used in the example.
        chords[68] = chord69;
        chords[69] = chord70;
        chords[70] = chord71;
        chords[71] = chord72;
        chords[72] = chord73;
        chords[73] = chord74;
        chords[74] = chord75;
        chords[75] = chord76;
        chords[76] = chord77;
        chords[77] = chord78;
        chords[78] = chord79;
        chords[79] = chord80;
        chords[80] = chord81;
        chords[81] = chord82;
        chords[82] = chord83;
        chords[83] = chord84;
        chords[84] = chord85;
        // Index 85 = 5 * 17 opens the A group.
        chords[85] = chord86;
        chords[86] = chord87;
        chords[87] = chord88;
        chords[88] = chord89;
        chords[89] = chord90;
        chords[90] = chord91;
        chords[91] = chord92;
        chords[92] = chord93;
        chords[93] = chord94;
        chords[94] = chord95;
        chords[95] = chord96;
        chords[96] = chord97;
        chords[97] = chord98;
        chords[98] = chord99;
        chords[99] = chord100;
        chords[100] = chord101;
        chords[101] = chord102;
        // Index 102 = 6 * 17 opens the B group.
        chords[102] = chord103;
        chords[103] = chord104;
        chords[104] = chord105;
        chords[105] = chord106;
        chords[106] = chord107;
        chords[107] = chord108;
        chords[108] = chord109;
        chords[109] = chord110;
        chords[110] = chord111;
        chords[111] = chord112;
        chords[112] = chord113;
        chords[113] = chord114;
        chords[114] = chord115;
        chords[115] = chord116;
        chords[116] = chord117;
        chords[117] = chord118;
        // Fills slot 118, so every index from 0 to 118 has been assigned and no null reaches the
        // list.
        chords[118] = chord119;
        // The array is passed as listOf's vararg array itself, so the result holds the 119 entries
        // in index order rather than a single element wrapping the array.
        return CollectionsKt.listOf(chords);
    }
}
