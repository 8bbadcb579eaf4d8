/*
 * Supplies the fixed class name string that DrumViewModelLookup null-checks and returns.
 */
package valvilia;

public abstract class DrumViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.DrumViewModel";
    }
}
