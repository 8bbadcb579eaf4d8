/*
 * Declares a single inject method that takes a DrumSettingActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.DrumSettingActivity;

public interface DrumSettingInjector {
    void injectDrumSettingActivity(DrumSettingActivity instance);
}
