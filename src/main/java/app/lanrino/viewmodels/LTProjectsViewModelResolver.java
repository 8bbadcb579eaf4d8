package app.lanrino.viewmodels;

import dagger.internal.Preconditions;
import provider.ClassNameProvider;

/**
 * Returns the class name given by {@link LTProjectsViewModelName}, passed through {@link ClassRegistry}.
 */
public abstract class LTProjectsViewModelResolver implements ClassNameProvider {

    /**
     * Looks the name up in ClassRegistry on every call; nothing is cached, so changes show at
     * once.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides(LTProjectsViewModelName.getClassName());
    }
}
