/*
 * Returns the settings view model's fully qualified class name as a constant.
 */
package app.viewmodels.names;

public abstract class G1SettingsViewModelName {

    public static java.lang.String settingsViewModelName() {
        return "com.garlavio.g1.viewmodels.G1SettingsViewModel";
    }

}
