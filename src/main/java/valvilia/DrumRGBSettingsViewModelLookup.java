package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the RGB settings class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class DrumRGBSettingsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DrumRGBSettingsViewModelName.getClassName());
    }
}
