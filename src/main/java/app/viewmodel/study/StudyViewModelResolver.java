package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StudyViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the StudyViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(StudyViewModelClass.getClassName());
    }
}
