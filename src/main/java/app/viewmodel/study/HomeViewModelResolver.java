package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class HomeViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the HomeViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(HomeViewModelClass.getClassName());
    }
}
