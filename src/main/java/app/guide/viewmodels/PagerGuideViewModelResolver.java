package app.guide.viewmodels;

import dagger.internal.Preconditions;
import provider.ClassNameProvider;

/**
 * Returns the class name given by {@link PagerGuideViewModelName}, passed through {@link ClassRegistry}.
 */
public abstract class PagerGuideViewModelResolver implements ClassNameProvider {

    /**
     * Looks the name up in ClassRegistry on every call; nothing is cached here.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides(PagerGuideViewModelName.getClassName());
    }
}
