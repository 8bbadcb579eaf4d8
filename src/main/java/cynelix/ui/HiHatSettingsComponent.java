/*
 * Injection entry point that supplies dependencies to a HiHatSettingsActivity instance.
 */
package cynelix.ui;

import com.garlavio.ded260.editor.HiHatSettingsActivity;

public interface HiHatSettingsComponent {
    void inject(HiHatSettingsActivity hiHatSettingsActivity);
}
