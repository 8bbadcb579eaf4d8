/*
 * Keeps a chord's root and chord names with two optional lists of note names, and turns those
 * notes into integer pitch numbers on demand. The pitches field wraps PitchesLambda in a Kotlin
 * lazy value. The first read of its value walks primaryNotes and then secondaryNotes, maps each
 * name through semitoneIndex against a fixed twelve-name table, and caches the list. Later edits
 * to the public note-list fields do not change a result that is already computed.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ChordPitches {

    public String rootName;

    public String chordName;

    public List<String> primaryNotes;

    public List<String> secondaryNotes;
    /**
     * Yields a List<Integer> once computed. A null note list adds nothing, so if both lists are
     * null the result is an empty list.
     */
    public final Lazy pitches;

    // Computes the pitch numbers of the primary notes followed by the secondary notes
    private final class PitchesLambda extends Lambda<List<Integer>> implements Function0<List<Integer>> {
        public PitchesLambda() {
            super(0);
        }

        @Override
        public final List<Integer> invoke() {
            ArrayList<Integer> result = new ArrayList<>();
            // Only the single-letter entries in this table can match, because semitoneIndex looks
            // up just the first character of each note.
            List<String> noteNames = CollectionsKt.listOf("C", "C♯", "D", "D♯", "E", "F", "F♯", "G", "G♯", "A", "A♯", "B");
            List<String> primaryNotes = ChordPitches.this.getPrimaryNotes();
            if (primaryNotes != null) {
                ChordPitches chordPitches = ChordPitches.this;
                Iterator<String> it = primaryNotes.iterator();
                while (it.hasNext()) {
                    result.add(Integer.valueOf(chordPitches.semitoneIndex((String) it.next(), noteNames)));
                }
            }
            List<String> secondaryNotes = ChordPitches.this.getSecondaryNotes();
            if (secondaryNotes != null) {
                ChordPitches chordPitches = ChordPitches.this;
                Iterator<String> it = secondaryNotes.iterator();
                while (it.hasNext()) {
                    result.add(Integer.valueOf(chordPitches.semitoneIndex((String) it.next(), noteNames)));
                }
            }
            return result;
        }
    }

    public ChordPitches(String rootName, String chordName, List<String> primaryNotes, List<String> secondaryNotes) {
        Intrinsics.checkNotNullParameter(rootName, "rootName");
        Intrinsics.checkNotNullParameter(chordName, "chordName");
        this.rootName = rootName;
        this.chordName = chordName;
        this.primaryNotes = primaryNotes;
        this.secondaryNotes = secondaryNotes;
        this.pitches = LazyKt.lazy(new PitchesLambda());
    }

    public ChordPitches(String rootName, String chordName, List primaryNotes, List secondaryNotes, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 of mask replace primaryNotes and secondaryNotes with null; for example,
        // mask 12 drops both lists. Other bits and the marker are ignored.
        this(rootName, chordName, (mask & 4) != 0 ? null : primaryNotes, (mask & 8) != 0 ? null : secondaryNotes);
    }

    public final String getChordName() {
        return this.chordName;
    }

    public final List<String> getPrimaryNotes() {
        return this.primaryNotes;
    }

    public final List<String> getSecondaryNotes() {
        return this.secondaryNotes;
    }

    // A note such as "C♯4": the octave is the last character, the note letter the first one
    public final int semitoneIndex(String note, List<String> noteNames) {
        boolean isSharp = StringsKt.contains(note, "♯", false);
        boolean isFlat = StringsKt.contains(note, "♭", false);
        // The octave must be a single trailing digit. "C♯4" gives 4*12+12+0 = 60, then 61 for the
        // sharp; "E♭3" gives 36+12+4 = 52, then 51. Sharp is checked before flat. A first letter
        // outside the table makes indexOf return -1, and a non-digit last character makes
        // digitToInt throw.
        int index = (CharsKt.digitToInt(StringsKt.last(note)) * 12) + 12 + noteNames.indexOf(String.valueOf(StringsKt.first(note)));
        return isSharp ? index + 1 : isFlat ? index - 1 : index;
    }
}
