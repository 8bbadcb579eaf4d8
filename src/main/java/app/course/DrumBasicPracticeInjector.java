/*
 * Declares a single inject method that takes a DrumBasicPracticeActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.DrumBasicPracticeActivity;

public interface DrumBasicPracticeInjector {
    void injectDrumBasicPracticeActivity(DrumBasicPracticeActivity instance);
}
