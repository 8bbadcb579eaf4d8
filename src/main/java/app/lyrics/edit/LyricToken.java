package app.lyrics.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable payload of a line adapter change: the line index, the char offset in that line and the
 * change type name ("char_deleted", "char_insert_left" ...); fields are final and set only in the
 * constructor.
 */
public final class LyricToken {
    public static final Companion Companion = new Companion(null);

    public final int lineIndex;

    public final int offset;

    public final String typeName;

    /**
     * Arguments are stored as given, with no null or range checks.
     */
    public LyricToken(int lineIndex, int offset, String typeName) {
        this.lineIndex = lineIndex;
        this.offset = offset;
        this.typeName = typeName;
    }

    /** @return The char offset in the line. */
    public final int typeCode() {
        return offset;
    }

    public final int getOffset() {
        return offset;
    }

    public final String getType() {
        return typeName;
    }

    /** @return The type name. */
    public final String typeName() {
        return typeName;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
