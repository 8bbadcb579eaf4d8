package app.guide.viewmodels;

import registry.ClassRegistry;
import provider.ClassNameProvider;

/**
 * Returns the class name given by {@link PagerGuideViewModelName}, passed through {@link ClassRegistry}.
 */
public abstract class PagerGuideViewModelResolver implements ClassNameProvider {

    /**
     * Looks the name up in ClassRegistry on every call; nothing is cached here.
     */
    public static String getClassName() {
        return ClassRegistry.lookup(PagerGuideViewModelName.getClassName());
    }
}
