package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the select domain class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class DrumSelectDomainViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DrumSelectDomainViewModelName.getClassName());
    }
}
