/*
 * HiltBaseFragment casts its generated component to this type to inject a PracticeTypeFragment.
 */
package app.course;

import com.garlavio.drum.pages.PracticeTypeFragment;

public interface DrumPageInjector {
    void inject(PracticeTypeFragment instance);
}
