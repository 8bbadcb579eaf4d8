package app.viewmodel.study;

import lw.b_2;
import mw.a_2;

public abstract class CourseChildrenViewModelResolver implements a_2 {
    public static String resolveClassName() {
        // Passes the CourseChildrenViewModel class name string to b_2.c and returns its result.
        return b_2.c(CourseChildrenViewModelClass.getClassName());
    }
}
