package musician.model;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of the cloud effector detail view model.
 */
public abstract class CloudEffectorDetailModelProvider implements Factory {
    public static String provideClassName() {
        // The name is passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(CloudEffectorDetailModelName.className());
    }
}
