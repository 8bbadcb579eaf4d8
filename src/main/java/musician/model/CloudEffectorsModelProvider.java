package musician.model;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of the cloud effectors view model.
 */
public abstract class CloudEffectorsModelProvider implements Factory {
    public static String provideClassName() {
        // Passes the name through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(CloudEffectorsModelName.className());
    }
}
