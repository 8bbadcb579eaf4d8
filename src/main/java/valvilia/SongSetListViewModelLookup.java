package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the song set list class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class SongSetListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(SongSetListViewModelName.getClassName());
    }
}
