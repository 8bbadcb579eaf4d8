/*
 * Supplies the fixed class name string that RecordListViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class RecordListViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.RecordListViewModel";
    }
}
