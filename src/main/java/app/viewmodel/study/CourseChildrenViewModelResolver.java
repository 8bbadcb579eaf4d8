package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CourseChildrenViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the CourseChildrenViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(CourseChildrenViewModelClass.getClassName());
    }
}
