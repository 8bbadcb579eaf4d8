/*
 * Supplies the fixed class name string that FKPickChordStyleMainViewModelLookup null-checks and
 * returns.
 */
package garromex;

public abstract class FKPickChordStyleMainViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKPickChordStyleMainViewModel";
    }
}
