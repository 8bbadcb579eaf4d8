package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum practice class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class DrumPracticeViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DrumPracticeViewModelName.getClassName());
    }
}
