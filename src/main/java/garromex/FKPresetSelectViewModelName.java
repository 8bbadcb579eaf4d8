/*
 * Supplies the fixed class name string that FKPresetSelectViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class FKPresetSelectViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKPresetSelectViewModel";
    }
}
