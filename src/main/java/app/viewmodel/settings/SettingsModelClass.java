/*
 * Returns the fixed SettingsModel class name string read by SettingsModelResolver.
 */
package app.viewmodel.settings;

public abstract class SettingsModelClass {
    public static String getClassName() {
        return "com.garlavio.settings.viewmodel.SettingsModel";
    }
}
