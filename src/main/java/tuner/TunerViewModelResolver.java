package tuner;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TunerViewModelResolver implements Factory {
    public static String resolveViewModelName() {
        // The name is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return (String) Preconditions.checkNotNullFromProvides(TunerViewModelNames.viewModelClassName());
    }
}
