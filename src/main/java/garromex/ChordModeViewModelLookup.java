package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord mode class name after passing it through b_2.c.
 */
public abstract class ChordModeViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ChordModeViewModelName.getClassName());
    }
}
