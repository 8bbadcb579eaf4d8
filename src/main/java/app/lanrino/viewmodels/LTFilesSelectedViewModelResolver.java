package app.lanrino.viewmodels;

import registry.ClassRegistry;
import provider.ClassNameProvider;

/**
 * Returns the class name given by {@link LTFilesSelectedViewModelName}, passed through {@link ClassRegistry}.
 */
public abstract class LTFilesSelectedViewModelResolver implements ClassNameProvider {

    /**
     * Looks the name up in ClassRegistry on every call; nothing is cached, so changes show at
     * once.
     */
    public static String getClassName() {
        return ClassRegistry.lookup(LTFilesSelectedViewModelName.getClassName());
    }
}
