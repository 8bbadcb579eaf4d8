package app.flowkey.viewmodels;

/**
 * Resolves the base play view model through dagger.internal.Preconditions using that name.
 */
public abstract class BasePlayViewModelLookup implements dagger.internal.Factory {

    public static String resolveBasePlayViewModel() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BasePlayViewModelName.getBasePlayViewModelName());
    }
}
