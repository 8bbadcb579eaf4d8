/*
 * Supplies the fixed class name string that FKPresetsViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class FKPresetsViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKPresetsViewModel";
    }
}
