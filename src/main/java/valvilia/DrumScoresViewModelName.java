/*
 * Supplies the fixed class name string that DrumScoresViewModelLookup null-checks and returns.
 */
package valvilia;

public abstract class DrumScoresViewModelName {
    public static String getClassName() {
        return "com.garlavio.drum.viewmodels.DrumScoresViewModel";
    }
}
