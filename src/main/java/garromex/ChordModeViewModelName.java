/*
 * Supplies the fixed class name string that ChordModeViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class ChordModeViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.ChordModeViewModel";
    }
}
