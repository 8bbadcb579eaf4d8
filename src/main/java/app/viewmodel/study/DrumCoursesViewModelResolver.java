package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DrumCoursesViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the DrumCoursesViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(DrumCoursesViewModelClass.getClassName());
    }
}
