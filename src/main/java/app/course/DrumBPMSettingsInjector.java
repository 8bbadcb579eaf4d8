/*
 * Declares a single inject method that takes a DrumBPMSettingsActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.DrumBPMSettingsActivity;

public interface DrumBPMSettingsInjector {
    void injectDrumBPMSettingsActivity(DrumBPMSettingsActivity instance);
}
