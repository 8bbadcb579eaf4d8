package app.viewmodel.study;

import lw.b_2;
import mw.a_2;

public abstract class ScheduleViewModelResolver implements a_2 {
    public static String resolveClassName() {
        // Passes the ScheduleViewModel class name string to b_2.c and returns its result.
        return b_2.c(ScheduleViewModelClass.getClassName());
    }
}
