/*
 * Singleton predicates on integer indices: isHighNote holds for 8 and above, isANote only for 9,
 * and isSpecialRoot for 8, 10 or 11.
 */
package app.music.theory;

public final class KeyChecks {
    public static final KeyChecks INSTANCE = new KeyChecks();


    public final boolean isHighNote(final int keyIdx) {
        return keyIdx >= 8;
    }

    public final boolean isANote(final int keyIdx) {
        return keyIdx == 9;
    }

    public final boolean isSpecialRoot(final int value) {
        return value == 8 || value == 10 || value == 11;
    }
}
