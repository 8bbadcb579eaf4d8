package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the scores class name after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class DrumScoresViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DrumScoresViewModelName.getClassName());
    }
}
