/*
 * Records one line edit as a mutable snapshot: the line index, the line before and after, a start
 * and end offset, flags, old and new word lists, and marks. Only oldWords is final; any code
 * holding the object can reassign every other field. The mask constructor fills in defaults for
 * the arguments after newLine, and the Companion has no members beyond its constructors.
 */
package app.lyrics.edit;

import com.garlavio.data.ChordLyricLine;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Snapshot of a single line edit.
 */
public final class LyricLineEdit {

    public static final Companion Companion = new Companion(null);

    public int index;

    /** Original data of the line before the edit. */
    public ChordLyricLine oldLine;

    /** New data of the line after the edit. */
    public ChordLyricLine newLine;


    public int startOffset;

    public int endOffset;

    public int flags;

    public final List oldWords;

    public List newWords;

    public List marks;

    public LyricLineEdit(int index, ChordLyricLine oldLine, ChordLyricLine newLine,
                         int startOffset, int endOffset, int flags, List oldWords, List newWords, List marks) {
        this.index = index;
        this.oldLine = oldLine;
        this.newLine = newLine;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.flags = flags;
        this.oldWords = oldWords;
        this.newWords = newWords;
        this.marks = marks;
    }

    public final int getIndex() {
        return index;
    }

    public final ChordLyricLine getNewLine() {
        return newLine;
    }

    public final List getMarks() {
        return marks;
    }

    public final List getOldWords() {
        return oldWords;
    }

    public final ChordLyricLine getOldLine() {
        return oldLine;
    }

    public final List getNewWords() {
        return newWords;
    }

    public static final int MAX_HISTORY = 8;

    public final int getEndOffset() {
        return endOffset;
    }

    // default values for the arguments after newLine, selected by the bits of mask
    public LyricLineEdit(int index, ChordLyricLine oldLine, ChordLyricLine newLine, int startOffset, int endOffset,
                         int flags, List oldWords, List newWords, List marks, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument: 8 sets startOffset to 0, 0x10 sets endOffset to 0,
        // 0x20 sets flags to 1, and 0x40, 0x80 and 0x100 set oldWords, newWords and marks to null.
        // For example, mask 0x28 gives startOffset 0 and flags 1 and passes the rest through.
        this(index, oldLine, newLine, (mask & 8) != 0 ? 0 : startOffset, (mask & 0x10) != 0 ? 0 : endOffset,
                (mask & 0x20) != 0 ? 1 : flags, (mask & 0x40) != 0 ? null : oldWords,
                (mask & 0x80) != 0 ? null : newWords, (mask & 0x100) != 0 ? null : marks);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
