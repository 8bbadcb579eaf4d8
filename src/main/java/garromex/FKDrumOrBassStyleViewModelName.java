/*
 * Supplies the fixed class name string that FKDrumOrBassStyleViewModelLookup null-checks and
 * returns.
 */
package garromex;

public abstract class FKDrumOrBassStyleViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKDrumOrBassStyleViewModel";
    }
}
