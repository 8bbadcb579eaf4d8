package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProgressViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the ProgressViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(ProgressViewModelClass.getClassName());
    }
}
