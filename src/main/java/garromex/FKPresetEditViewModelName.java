/*
 * Supplies the fixed class name string that FKPresetEditViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class FKPresetEditViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKPresetEditViewModel";
    }
}
