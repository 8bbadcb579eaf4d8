package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the music sheet series class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class MusicSheetSeriesViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(MusicSheetSeriesViewModelName.getClassName());
    }
}
