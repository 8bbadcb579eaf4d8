/*
 * Supplies the fixed class name string that ChordEditViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class ChordEditViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.ChordEditViewModel";
    }
}
