package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord mode class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class ChordModeViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(ChordModeViewModelName.getClassName());
    }
}
