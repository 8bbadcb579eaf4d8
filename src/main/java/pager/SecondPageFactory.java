/*
 * Supplies the second pager page as a zero-argument Kotlin function for PagerAdapter's factory
 * list.
 */
package pager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import instructor.fragment.InstructorInfoFragment;

/**
 * Shared, stateless factory that makes a new InstructorInfoFragment on every call.
 */
public final class SecondPageFactory extends Lambda<InstructorInfoFragment> implements Function0<InstructorInfoFragment> {
    public static final SecondPageFactory instance = new SecondPageFactory();

    public SecondPageFactory() {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
    }

    @Override
    public final InstructorInfoFragment invoke() {
        return new InstructorInfoFragment();
    }
}
