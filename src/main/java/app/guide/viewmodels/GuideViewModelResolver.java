package app.guide.viewmodels;

import dagger.internal.Preconditions;
import provider.ClassNameProvider;

/**
 * Returns the class name given by {@link GuideViewModelName}, passed through {@link ClassRegistry}.
 */
public abstract class GuideViewModelResolver implements ClassNameProvider {

    /**
     * Looks the name up in ClassRegistry on every call; nothing is cached here.
     */
    public static String getClassName() {
        return Preconditions.checkNotNullFromProvides(GuideViewModelName.getClassName());
    }
}
