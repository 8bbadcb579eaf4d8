/*
 * Supplies the first pager page as a zero-argument Kotlin function for PagerAdapter's factory
 * list.
 */
package pager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import instructor.fragment.InstructorCoursesFragment;

/**
 * Shared, stateless factory that makes a new InstructorCoursesFragment on every call.
 */
public final class FirstPageFactory extends Lambda<InstructorCoursesFragment> implements Function0<InstructorCoursesFragment> {
    public static final FirstPageFactory instance = new FirstPageFactory();

    public FirstPageFactory() {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
    }

    @Override
    public final InstructorCoursesFragment invoke() {
        return new InstructorCoursesFragment();
    }
}
