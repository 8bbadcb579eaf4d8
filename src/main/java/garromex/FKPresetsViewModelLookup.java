package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the presets class name after passing it through b_2.c.
 */
public abstract class FKPresetsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKPresetsViewModelName.getClassName());
    }
}
