package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the basic mode class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class BasicModeViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(BasicModeViewModelName.getClassName());
    }
}
