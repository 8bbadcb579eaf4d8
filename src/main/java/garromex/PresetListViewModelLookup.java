package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the preset list class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class PresetListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(PresetListViewModelName.getClassName());
    }
}
