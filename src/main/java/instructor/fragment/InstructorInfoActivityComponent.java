/*
 * Declares member injection for an InstructorInfoActivity, carried out by whatever component
 * implements it.
 */
package instructor.fragment;

import com.garlavio.instructor.pages.InstructorInfoActivity;

public interface InstructorInfoActivityComponent {

    void inject(InstructorInfoActivity activity);
}
