package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord edit class name after passing it through b_2.c.
 */
public abstract class ChordEditViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ChordEditViewModelName.getClassName());
    }
}
