package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the song set list class name after passing it through b_2.c.
 */
public abstract class SongSetListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(SongSetListViewModelName.getClassName());
    }
}
