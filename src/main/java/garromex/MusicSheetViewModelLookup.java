package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the music sheet class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class MusicSheetViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(MusicSheetViewModelName.getClassName());
    }
}
