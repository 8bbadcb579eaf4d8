package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the preset edit class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKPresetEditViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKPresetEditViewModelName.getClassName());
    }
}
