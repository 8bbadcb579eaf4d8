/*
 * Supplies the fixed class name string that SongSetListViewModelLookup null-checks and returns.
 */
package valvilia;

public abstract class SongSetListViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.SongSetListViewModel";
    }
}
