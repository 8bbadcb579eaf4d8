/*
 * Supplies the fixed class name string that FKDrumStylesViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class FKDrumStylesViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKDrumStylesViewModel";
    }
}
