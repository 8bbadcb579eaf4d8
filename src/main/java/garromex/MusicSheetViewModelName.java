/*
 * Supplies the fixed class name string that MusicSheetViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class MusicSheetViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.MusicSheetViewModel";
    }
}
