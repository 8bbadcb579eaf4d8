package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the presets class name after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class FKPresetsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKPresetsViewModelName.getClassName());
    }
}
