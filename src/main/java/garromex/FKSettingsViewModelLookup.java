package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the settings class name after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class FKSettingsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKSettingsViewModelName.getClassName());
    }
}
