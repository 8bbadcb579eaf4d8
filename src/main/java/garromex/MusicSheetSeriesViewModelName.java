/*
 * Supplies the fixed class name string that MusicSheetSeriesViewModelLookup null-checks and
 * returns.
 */
package garromex;

public abstract class MusicSheetSeriesViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.MusicSheetSeriesViewModel";
    }
}
