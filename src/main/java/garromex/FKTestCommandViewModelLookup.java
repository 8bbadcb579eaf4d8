package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the test command class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKTestCommandViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKTestCommandViewModelName.getClassName());
    }
}
