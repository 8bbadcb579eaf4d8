package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CoursesViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the CoursesViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(CoursesViewModelClass.getClassName());
    }
}
