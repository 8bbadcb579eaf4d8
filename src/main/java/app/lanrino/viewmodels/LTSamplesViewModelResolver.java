package app.lanrino.viewmodels;

import registry.ClassRegistry;
import provider.ClassNameProvider;

/**
 * Returns the class name given by {@link LTSamplesViewModelName}, passed through {@link ClassRegistry}.
 */
public abstract class LTSamplesViewModelResolver implements ClassNameProvider {

    /**
     * Looks the name up in ClassRegistry on every call; nothing is cached here.
     */
    public static String getClassName() {
        return ClassRegistry.lookup(LTSamplesViewModelName.getClassName());
    }
}
