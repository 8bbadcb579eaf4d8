package app.viewmodel.study;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ScheduleViewModelResolver implements Factory {
    public static String resolveClassName() {
        // Passes the ScheduleViewModel class name string to Preconditions.checkNotNullFromProvides and returns its result.
        return Preconditions.checkNotNullFromProvides(ScheduleViewModelClass.getClassName());
    }
}
