/*
 * Supplies the fixed class name string that BasicModeViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class BasicModeViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.BasicModeViewModel";
    }
}
