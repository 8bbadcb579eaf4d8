/*
 * Declares a single inject method that takes a DrumRGBSettingsActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.DrumRGBSettingsActivity;

public interface DrumRGBSettingsInjector {
    void injectDrumRGBSettingsActivity(DrumRGBSettingsActivity instance);
}
