package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CourseViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the CourseViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(CourseViewModelClass.getClassName());
    }
}
