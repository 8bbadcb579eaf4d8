package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the music sheet class name after passing it through b_2.c.
 */
public abstract class MusicSheetViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(MusicSheetViewModelName.getClassName());
    }
}
