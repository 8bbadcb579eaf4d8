package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord edit class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class ChordEditViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(ChordEditViewModelName.getClassName());
    }
}
