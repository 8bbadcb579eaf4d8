/*
 * Supplies the fixed class name string that FKSettingsViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class FKSettingsViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKSettingsViewModel";
    }
}
