/*
 * Supplies the fixed class name string that FKPickChordStyleListViewModelLookup null-checks and
 * returns.
 */
package garromex;

public abstract class FKPickChordStyleListViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKPickChordStyleListViewModel";
    }
}
