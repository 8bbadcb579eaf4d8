/*
 * Supplies the fixed class name string that DrumRGBSettingsViewModelLookup null-checks and
 * returns.
 */
package valvilia;

public abstract class DrumRGBSettingsViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.DrumRGBSettingsViewModel";
    }
}
