package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the score class name after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class DrumScoreViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DrumScoreViewModelName.getClassName());
    }
}
