package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum view model class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class DrumViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DrumViewModelName.getClassName());
    }
}
