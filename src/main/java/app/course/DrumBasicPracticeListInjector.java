/*
 * Declares a single inject method that takes a DrumBasicPracticeListActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.DrumBasicPracticeListActivity;

public interface DrumBasicPracticeListInjector {
    void injectDrumBasicPracticeListActivity(DrumBasicPracticeListActivity instance);
}
