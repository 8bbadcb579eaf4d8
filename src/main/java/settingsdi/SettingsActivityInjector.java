package settingsdi;

import com.garlavio.settings.SettingsActivity;

/**
 * Injection entry point for the settings activity.
 */
public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
