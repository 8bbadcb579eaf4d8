/*
 * Supplies the fixed class name string that PresetListViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class PresetListViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.PresetListViewModel";
    }
}
