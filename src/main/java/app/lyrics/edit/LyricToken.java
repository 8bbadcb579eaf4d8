package app.lyrics.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable token holding an offset, a numeric type code and a type name; fields are final and set
 * only in the constructor.
 */
public final class LyricToken {
    public static final Companion Companion = new Companion(null);

    public final int getOffset;

    public final int getType;

    public final String typeName;

    /**
     * Arguments are stored as given, with no null or range checks.
     */
    public LyricToken(int offset, int typeCode, String typeName) {
        this.getOffset = offset;
        this.getType = typeCode;
        this.typeName = typeName;
    }

    /** @return The numeric code of this token's type. */
    public final int typeCode() {
        return getType;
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
